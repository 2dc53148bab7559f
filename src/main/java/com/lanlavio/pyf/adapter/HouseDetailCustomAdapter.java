/*
 * Lists one row per CuservBean, each showing an avatar and a name with a message icon and a phone
 * icon. A tap on either icon is passed back to the OnClick given at construction, together with
 * the row's bean and a type code, so the owner of the adapter decides what each action does. The
 * list is held by reference, and its size is read again on every getItemCount call.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.HouseDetail;
import com.lanlavio.pyf.utils.Utils;

import java.util.List;

public class HouseDetailCustomAdapter extends DelegateAdapter.Adapter<HouseDetailCustomAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private List<HouseDetail.CuservBean> data;
    private Context context;
    private OnClick onClick;

    /**
     * This receives the bean of the tapped row; type is 0 for the message icon and 1 for the phone
     * icon.
     */
    public interface OnClick {
        void onClick(HouseDetail.CuservBean cuserv, int type);
    }

    public HouseDetailCustomAdapter(Context context, List<HouseDetail.CuservBean> data, OnClick onClick) {
        this.context = context;
        this.data = data;
        this.onClick = onClick;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.house_detail_custom_items, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) itemView));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HouseDetail.CuservBean cuservBean = data.get(position);
        GlideLoader.getInstance().get(context, cuservBean.getAvatar(), holder.houseDecusPic, R.mipmap.a200x200);
        holder.houseDecusName.setText(cuservBean.getName());
        // Listeners are set anew on every bind so that a recycled holder reports the bean of its
        // current position, not the one it showed before.
        holder.houseDecusMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs only when Utils.notFastClick() returns true.
                if (Utils.notFastClick()) {
                    onClick.onClick(cuservBean, 0);
                }
            }
        });
        holder.houseDecusPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()) {
                    onClick.onClick(cuservBean, 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is one row per entry, and an empty list gives no rows.
        return data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This is a fixed view type, distinct from the 1, 35, 4 and 5 of the other adapters here.
        return 7;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_decus_pic)
        RoundedImageView houseDecusPic;
        @BindView(R.id.house_decus_name)
        TextView houseDecusName;
        @BindView(R.id.house_decus_message)
        ImageView houseDecusMessage;
        @BindView(R.id.house_decus_phone)
        ImageView houseDecusPhone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
