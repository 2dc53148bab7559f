/*
 * Shows the group's pictures as a banner with a dot indicator, as one row in a vlayout list.
 * getItemCount gives 0 or 1 from pic_arr, so binding only runs when there is at least one picture.
 * onCreateViewHolder builds the banner and indicator in code and keeps them in the holder.
 * onBindViewHolder copies pic_arr, gives it to the banner and to each picture's tap handler,
 * starts the banner, then attaches the indicator with the picture count.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.PicLookActivity;
import com.lanlavio.pyf.entity.GroupDetail;
import com.lanlavio.pyf.view.MyViewPagerIndicator;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Top of the group-buy detail: the group's pictures (pic_arr) as a looping banner with a dot
 * indicator; a tap opens them full screen at that picture. No row when there are no pictures. The
 * row is built in code (no layout names it).
 */
public class GroupDetailBannerAdapter extends DelegateAdapter.Adapter<GroupDetailBannerAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    private GroupDetail.DataBean result;

    public GroupDetailBannerAdapter(Context context, GroupDetail.DataBean result) {
        this.context = context;
        this.result = result;
        // One helper is made per adapter and onCreateLayoutHelper returns that same instance every
        // time.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout itemView = new FrameLayout(context);
        // The row fills the width, and its height is 338 design units scaled to the screen.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScaleScreenHelperFactory.getInstance().getWidthHeight(338)));
        Banner banner = new Banner(context);
        itemView.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        MyViewPagerIndicator indicator = new MyViewPagerIndicator(context, null);
        // The indicator is 40 scaled units tall and sits at the bottom of the frame, 10 units
        // above the edge.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScaleScreenHelperFactory.getInstance().getWidthHeight(40), Gravity.BOTTOM);
        params.bottomMargin = ScaleScreenHelperFactory.getInstance().getWidthHeight(10);
        itemView.addView(indicator, params);
        return new ViewHolder(itemView, banner, indicator);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Copied into an ArrayList because putStringArrayListExtra needs one. The tap handlers all
        // share this copy. A null pic_arr never gets here, because getItemCount returns 0 for it.
        final ArrayList<String> pictures = new ArrayList<>(result.getResult().getPic_arr());
        holder.banner.setAdapter(new BannerImageAdapter<String>(pictures) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, final int position, int size) {
                GlideLoader.getInstance().get(context, data, holder.imageView, R.mipmap.a720x338, R.mipmap.a720x338);
                holder.imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // position is the index of the tapped picture in pictures, so
                        // PicLookActivity opens the same list at that picture.
                        context.startActivity(new Intent(context, PicLookActivity.class).putStringArrayListExtra("list", pictures).putExtra("position", position));
                    }
                });
            }
        });
        holder.banner.start();
        // The indicator gets the banner's ViewPager2 and the real picture count. For three
        // pictures it draws three dots.
        holder.indicator.setViewPager(holder.banner.getViewPager2(), pictures.size());
    }

    @Override
    public int getItemCount() {
        List<String> pictures = result.getResult().getPic_arr();
        return pictures == null || pictures.isEmpty() ? 0 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Kept apart from the 3 and 4 used by the description sections, so the recycler never
        // hands this banner holder to their rows.
        return 1;
    }

    /**
     * Holds the banner and indicator made in onCreateViewHolder, so binding needs no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        Banner banner;
        MyViewPagerIndicator indicator;

        public ViewHolder(View itemView, Banner banner, MyViewPagerIndicator indicator) {
            super(itemView);
            this.banner = banner;
            this.indicator = indicator;
        }
    }
}
