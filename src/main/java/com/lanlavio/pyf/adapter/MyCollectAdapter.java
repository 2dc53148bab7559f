/*
 * Shows house entries in a vlayout DelegateAdapter, one linear row per bean in a list kept by
 * reference. Each row shows an image, a price line, the name, the address and up to three coloured
 * tag chips. Its two buttons open the house detail screen or call RongUtils.connect with the
 * stored id and name. setData replaces the list contents and addData appends, and both redraw the
 * whole adapter.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.HouseDetailsActivity;
import com.lanlavio.pyf.entity.CollectBean;
import com.lanlavio.pyf.utils.MoneyUtils;
import com.lanlavio.pyf.utils.RongUtils;
import com.lanlavio.pyf.utils.Utils;

import java.util.List;

public class MyCollectAdapter extends DelegateAdapter.Adapter<MyCollectAdapter.ViewHolder> {

    private Context context;
    /**
     * Public and changed in place by setData and addData, so the list object passed to the
     * constructor changes too.
     */
    public List<CollectBean.DataBeanX.DataBean> list;
    /**
     * Kept only to pass to RongUtils.connect when a row's send button is clicked.
     */
    public String id, cuserv_name;
    private LayoutHelper layoutHelper;

    public MyCollectAdapter(Context context, List<CollectBean.DataBeanX.DataBean> list, String cuserv_id, String cuserv_name) {
        this.context = context;
        this.list = list;
        this.id = cuserv_id;
        this.cuserv_name = cuserv_name;
        layoutHelper = new LinearLayoutHelper();
    }

    public void setData(List<CollectBean.DataBeanX.DataBean> list) {
        // Clears and then copies, keeping the same list object; notifyDataSetChanged redraws every
        // row because no finer change is reported.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<CollectBean.DataBeanX.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup vg = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_collect_items, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(vg));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        final CollectBean.DataBeanX.DataBean bean = list.get(position);
        GlideLoader.getInstance().get(context, bean.main_file, holder.colllectItemImage, 10);
        // Appends the unit to the price before formatting, so an average price of 12000 becomes
        // the text 12000元/㎡, which is handed to setMoney2 with 0.75f.
        holder.colllectItemPrice.setText(MoneyUtils.setMoney2(bean.getAverage_price() + "元/㎡", 0.75f));
        holder.colllectItemTitle.setText(bean.getHouse_name());
        holder.colllectItemAddress.setText(bean.getAddress());
        // Holders are recycled, so chips from the previous bind are removed before new ones are
        // added.
        holder.tag.removeAllViews();
        for (int i = 0; i < bean.getHouse_tag_id().size(); i++) {
            // Caps the chips at three; with five tags, only indexes 0, 1 and 2 produce a view.
            if (i < 3) {
                TextView textView = new TextView(context);
                textView.setBackgroundResource(R.drawable.solid_white_bb_stroke_corner2);
                textView.setText(bean.getHouse_tag_id().get(i).getName());
                // colour must hold at least three comma-separated integers; "255,0,0" gives
                // Color.rgb(255,0,0), while fewer parts or non-numeric text throws during bind.
                int color = Color.rgb(Integer.parseInt(bean.getHouse_tag_id().get(i).colour.split(",")[0]), Integer.parseInt(bean.getHouse_tag_id().get(i).colour.split(",")[1]), Integer.parseInt(bean.getHouse_tag_id().get(i).colour.split(",")[2]));
                textView.setTextColor(color);
                ScaleScreenHelperFactory.getInstance().loadViewSize(textView, 19);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 15, 0, 15, 0);
                // Adding the chip first gives it LinearLayout.LayoutParams from the container,
                // which the margin cast below needs; before addView its layout params are null.
                holder.tag.addView(textView);
                // mutate gives this chip its own drawable state, so changing its stroke colour
                // does not alter other views that use the same background resource.
                GradientDrawable gd = (GradientDrawable) textView.getBackground().mutate();
                gd.setStroke(1, color);
                ((LinearLayout.LayoutParams) textView.getLayoutParams()).setMargins(0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(10), 0);
            }
        }
        holder.colllectItemDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()) {
                    // Opens only when Utils.notFastClick() returns true, and sends the house id as
                    // a string extra named id.
                    context.startActivity(new Intent(context, HouseDetailsActivity.class).putExtra("id", bean.getHouse_id() + ""));
                }
            }
        });
        holder.colllectItemSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()) {
                    RongUtils.connect(context, id, cuserv_name, bean.getHouse_name(), bean.getHouse_id() + "", bean.main_file, bean.getAverage_price());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.colllect_item_title)
        TextView colllectItemTitle;
        @BindView(R.id.colllect_item_price)
        TextView colllectItemPrice;
        @BindView(R.id.colllect_item_image)
        ImageView colllectItemImage;
        @BindView(R.id.colllect_item_address)
        TextView colllectItemAddress;
        @BindView(R.id.colllect_item_detail)
        TextView colllectItemDetail;
        @BindView(R.id.colllect_item_send)
        TextView colllectItemSend;
        @BindView(R.id.colllect_item_tag)
        LinearLayout tag;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
