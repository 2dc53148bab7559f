/*
 * Supplies one row of the house detail list, a linear vlayout section with two clickable
 * TextViews, backed by a HouseDetail.DataBean given at construction. onCreateViewHolder inflates
 * house_detail_message_items, passes it through the scale helper and wraps it in ViewHolder, and
 * ButterKnife fills the holder's two fields. onBindViewHolder then attaches the click listeners.
 * Both listeners read dataBean when clicked, not when bound, so a new value assigned to the public
 * field changes what later clicks send or open.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.GroupActivity;
import com.lanlavio.pyf.activity.GroupCheapActivity;
import com.lanlavio.pyf.entity.HouseDetail;
import com.lanlavio.pyf.utils.RongUtils;
import com.lanlavio.pyf.utils.Utils;

/**
 * -------------------------------------------------
 * -- 功能: 房子详情中间订阅按钮集合(adpter)
 * --
 * -------------------------------------------------
 */
public class HouseDetailMessageAdapter extends DelegateAdapter.Adapter<HouseDetailMessageAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * Public and read by both listeners at click time, so it must be non-null by the time either
     * view is tapped.
     */
    public HouseDetail.DataBean dataBean;


    public HouseDetailMessageAdapter(Context context, HouseDetail.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always a single row, and onBindViewHolder ignores the position.
        return 1;
    }

    /**
     * Inflates without attaching, because RecyclerView attaches the row itself, then runs the root
     * through loadViewGroup before wrapping it. The cast requires the layout's root to be a
     * ViewGroup.
     */
    @Override
    public HouseDetailMessageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //绑定自定义的viewholder
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.house_detail_message_items, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(HouseDetailMessageAdapter.ViewHolder viewHolder, int i) {
        // Listeners are set again on every bind, replacing the one left on a recycled holder.
        viewHolder.houseDmesYkf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing happens unless Utils.notFastClick() returns true.
                if (Utils.notFastClick()) {
                    // Passes cuserv_id and cuserv_name together with the house name, id, main_file
                    // and average price. Appending "" turns the house id into a String, so 42
                    // becomes "42".
                    RongUtils.connect(context, dataBean.cuserv_id, dataBean.cuserv_name, dataBean.getHouse_name()
                            , dataBean.getHouse_id() + "", dataBean.main_file,dataBean.getAverage_price());
                }
            }
        });
        viewHolder.houseDmesQzt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()) {
                    // A group id of exactly "0" opens GroupCheapActivity with no extras. Any other
                    // value, for example "15", opens GroupActivity with extra "id" set to "15".
                    if (dataBean.house_group_id.equals("0")) {
                        context.startActivity(new Intent(context, GroupCheapActivity.class));
                    } else {
                        context.startActivity(new Intent(context, GroupActivity.class)
                                .putExtra("id", dataBean.house_group_id));

                    }
                }

            }
        });

    }


    @Override
    public int getItemViewType(int position) {
        // Every row reports type 2, a value none of the other adapters here return (3, 6, 50, 51),
        // so holders of different layouts never share a type.
        return 2;
    }

    /**
     * ButterKnife.bind fills both fields through HouseDetailMessageAdapter$ViewHolder_ViewBinding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_dmes_ykf)
        TextView houseDmesYkf;
        @BindView(R.id.house_dmes_qzt)
        TextView houseDmesQzt;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
