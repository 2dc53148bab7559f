/*
 * Builds a single header row from one HouseDetail.DataBean as a section of a vlayout
 * DelegateAdapter: an image banner with a page indicator, then the name, price, address and a row
 * of coloured tags. onCreateViewHolder inflates the layout once per holder. onBindViewHolder
 * rebuilds every part from dataBean, so a rebind after dataBean is replaced redraws the whole row.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.PicLookActivity;
import com.lanlavio.pyf.entity.HouseDetail;
import com.lanlavio.pyf.utils.MoneyUtils;
import com.lanlavio.pyf.view.MyViewPagerIndicator;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

public class HouseDetailBannerAdapter extends DelegateAdapter.Adapter<HouseDetailBannerAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    public HouseDetail.DataBean dataBean;

    public HouseDetailBannerAdapter(Context context, HouseDetail.DataBean dataBean) {
        this.context = context;
        this.dataBean = dataBean;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.house_detail_banner_items, parent, false);
        // The root goes through ScaleScreenHelperFactory's loadViewGroup, and the view it returns
        // is the one the holder binds its fields to.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) itemView));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new banner adapter is set on every bind, so the banner always shows the current
        // pic_arr, each entry loaded through GlideLoader.
        holder.banner.setAdapter(new BannerImageAdapter<String>(dataBean.pic_arr) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                GlideLoader.getInstance().get(context, data, holder.imageView, R.mipmap.a720x338, R.mipmap.a720x338);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position here is the banner page's own index, so tapping the third image
                        // opens PicLookActivity on the whole pic_arr at position 2.
                        context.startActivity(new Intent(context, PicLookActivity.class).putStringArrayListExtra("list", dataBean.pic_arr).putExtra("position", position));
                    }
                });
            }
        });
        holder.banner.start();
        // The indicator is attached to the banner's ViewPager2 with a page count taken from
        // getMultiple_file().size(). When that list is null, the indicator is left as it was.
        if (dataBean.getMultiple_file() != null) {
            holder.indicator.setViewPager(holder.banner.getViewPager2(), dataBean.getMultiple_file().size());
            holder.indicator.setDistance(ScaleScreenHelperFactory.getInstance().getWidthHeight(18));
            holder.indicator.setRadius(ScaleScreenHelperFactory.getInstance().getSize(5));
        }
        holder.name.setText(dataBean.getHouse_name());
        // The price is given a per-square-metre suffix before it goes to MoneyUtils.setMoney2 with
        // 0.75f, so an average price of 8000 is passed as "8000元/㎡".
        holder.money.setText(MoneyUtils.setMoney2(dataBean.getAverage_price() + "元/㎡", 0.75f));
        holder.address.setText(dataBean.getAddress());
        // Old tags are removed first; otherwise a rebind of a recycled holder would append a
        // second set.
        holder.tag.removeAllViews();
        for (int i = 0; i < dataBean.getHouse_tag_id().size(); i++) {
            TextView tv = new TextView(context);
            tv.setBackgroundResource(R.drawable.solid_white_bb_stroke_corner2);
            tv.setText(dataBean.getHouse_tag_id().get(i).getName());
            // colour must hold at least three comma-separated integers, read as red, green and
            // blue: "255,102,0" gives Color.rgb(255, 102, 0), and fewer parts or a non-number
            // throws.
            int color = Color.rgb(Integer.parseInt(dataBean.getHouse_tag_id().get(i).colour.split(",")[0]), Integer.parseInt(dataBean.getHouse_tag_id().get(i).colour.split(",")[1]), Integer.parseInt(dataBean.getHouse_tag_id().get(i).colour.split(",")[2]));
            tv.setTextColor(color);
            ScaleScreenHelperFactory.getInstance().loadViewSize(tv, 25);
            ScaleScreenHelperFactory.getInstance().loadViewPadding(tv, 28, 0, 28, 0);
            holder.tag.addView(tv);
            // The cast requires the solid_white_bb_stroke_corner2 background to be a shape
            // drawable. Its border is then drawn 1 px wide in the tag's own colour.
            GradientDrawable drawable = (GradientDrawable) tv.getBackground();
            drawable.setStroke(1, color);
            // The params are read only after addView, because a TextView built in code has none
            // until its LinearLayout parent assigns default LinearLayout params, which is what
            // makes this cast valid.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tv.getLayoutParams();
            layoutParams.setMargins(0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(10), 0);
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This is a fixed view type, and the other adapters here return 35, 7, 4 and 5, so the
        // values differ.
        return 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_detail_banner_banner)
        Banner banner;
        @BindView(R.id.indicator_line)
        MyViewPagerIndicator indicator;
        @BindView(R.id.house_detail_banner_name)
        TextView name;
        @BindView(R.id.house_detail_banner_money)
        TextView money;
        @BindView(R.id.house_detail_banner_address)
        TextView address;
        @BindView(R.id.house_detail_banner_tag)
        LinearLayout tag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
