/*
 * Shows a list of houses as one section of a vlayout DelegateAdapter. Each row shows name, image,
 * reference price, house type, an optional small icon and up to three coloured tags, and tapping
 * it opens HouseDetailsActivity with the house id. The adapter keeps the list it was built with
 * and changes it in place: setData replaces its contents and addData appends, each followed by a
 * full refresh.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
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
import com.lanlavio.pyf.entity.HomeHouse;
import com.lanlavio.pyf.utils.MoneyUtils;
import com.lanlavio.pyf.utils.Utils;

import java.util.List;

public class HomeItemListAdapter extends DelegateAdapter.Adapter<HomeItemListAdapter.ViewHolder> {

    private Context context;
    /**
     * Holds the caller's list object itself; setData and addData change that same list, so the
     * caller sees their changes.
     */
    public List<HomeHouse.DataBeanX.DataBean> homeHouse;
    private LayoutHelper layoutHelper;

    public HomeItemListAdapter(Context context, List<HomeHouse.DataBeanX.DataBean> datas) {
        this.context = context;
        this.homeHouse = datas;
        // Created once and handed to vlayout through onCreateLayoutHelper to place this section's
        // rows.
        layoutHelper = new LinearLayoutHelper();
    }

    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().
                loadViewGroup((ViewGroup) LayoutInflater.from(context)
                        .inflate(R.layout.home_list_item_items, parent, false)));
    }

    /**
     * Clears then appends, so the list object stays the same while its contents become exactly
     * data; notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<HomeHouse.DataBeanX.DataBean> data) {
        this.homeHouse.clear();
        this.homeHouse.addAll(data);
        notifyDataSetChanged();
    }

    public void addData(List<HomeHouse.DataBeanX.DataBean> dataBeans) {
        this.homeHouse.addAll(dataBeans);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Log.e("onBindViewHolder: ", "aa" + homeHouse.size());
        HomeHouse.DataBeanX.DataBean bean = homeHouse.get(position);
        holder.homeListName.setText(bean.getHouse_name());
        GlideLoader.getInstance().get(context, bean.getMain_file(), holder.homeListPic, 4, R.mipmap.a210x192, R.mipmap.a210x192);
        // Builds the label from average_price, e.g. an average of 12000 gives a text ending
        // "12000元/㎡", which is passed to MoneyUtils.setMoneyHome with 0.6f.
        holder.homeListMoney.setText(MoneyUtils.setMoneyHome("参考价格:" + bean.getAverage_price() + "元/㎡", 0.6f));
        // An empty icon path hides the small picture with GONE so it takes no space; otherwise it
        // is made visible again, since a recycled row may have hidden it.
        if (bean.house_icon_file.isEmpty()) {
            holder.smallpic.setVisibility(View.GONE);
        } else {
            holder.smallpic.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(context, bean.house_icon_file, holder.smallpic);
        }
        // A new listener is set on each bind so a tap uses this row's bean; the activity starts
        // only when Utils.notFastClick() returns true.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Utils.notFastClick()) {
                    context.startActivity(new Intent(context, HouseDetailsActivity.class).putExtra("id", "" + bean.getHouse_id()));
                }
            }
        });
        holder.homeListType.setText("户型: " + bean.house_type);

        // Recycled rows keep their old tag views, so they are removed before this row's tags are
        // added.
        holder.tag.removeAllViews();
        for (int i = 0; i < bean.getHouse_tag_id().size(); i++) {
            // Only the first three tags are shown; the loop still visits later ones but adds
            // nothing.
            if (i < 3) {
                TextView textView = new TextView(context);
                textView.setBackgroundResource(R.drawable.solid_white_bb_stroke_corner2);
                textView.setText(bean.getHouse_tag_id().get(i).getName());
                // colour holds three comma-separated integers in red, green, blue order, e.g.
                // "255,102,0" gives Color.rgb(255, 102, 0); fewer than three parts or a non-number
                // throws during binding.
                int color = Color.rgb(Integer.parseInt(bean.getHouse_tag_id().get(i).colour.split(",")[0])
                        , Integer.parseInt(bean.getHouse_tag_id().get(i).colour.split(",")[1])
                        , Integer.parseInt(bean.getHouse_tag_id().get(i).colour.split(",")[2]));
                textView.setTextColor(color);
                ScaleScreenHelperFactory.getInstance().loadViewSize(textView, 19);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 15, 0, 15, 0);
                // The view is added before its layout params are read because the LinearLayout
                // assigns the LinearLayout.LayoutParams that the cast below relies on.
                holder.tag.addView(textView);
                // The cast holds only while the tag background resolves to a GradientDrawable; its
                // stroke takes the tag's text colour.
                GradientDrawable solidDrawable = (GradientDrawable) textView.getBackground();
                solidDrawable.setStroke(1, color);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.setMargins(0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(10), 0);
            }
        }
    }

    @Override
    public int getItemCount() {
        return homeHouse.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports view type 4, so all rows of this section share one holder type.
        return 4;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.home_list_pic)
        ImageView homeListPic;
        @BindView(R.id.home_list_name)
        TextView homeListName;
        @BindView(R.id.home_list_type)
        TextView homeListType;
        @BindView(R.id.home_list_money)
        TextView homeListMoney;
        @BindView(R.id.home_list_look)
        LinearLayout homeListLook;
        @BindView(R.id.home_list_tag)
        LinearLayout tag;
        @BindView(R.id.home_list_smallpic)
        ImageView smallpic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
