/*
 * Hosts the banner carousel as a single row of a vlayout section. Each bind builds a fresh
 * FindCheapAdapter over the shared banner list and starts the carousel. It then points the
 * indicator at the banner's ViewPager2, using the list size as the page count. A rebind after the
 * list changes therefore picks up the new entries.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.HomeIndex;
import com.lanlavio.pyf.view.MyViewPagerIndicator;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

// single row holding the banner carousel and its indicator
public class FindCheapImageAdapter extends DelegateAdapter.Adapter<FindCheapImageAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;


    /**
     * The empty ArrayList is replaced by the constructor argument, so the list passed in must not
     * be null.
     */
    public List<HomeIndex.DataBean.BannerBean> list = new ArrayList<>();

    public FindCheapImageAdapter(Context context, List<HomeIndex.DataBean.BannerBean> list) {
        this.context = context;

        this.list = list;
        layoutHelper = new LinearLayoutHelper();

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.find_cheape_image_items, parent, false)));
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        FindCheapAdapter cheapAdapter = new FindCheapAdapter(list);
        holder.banner.setAdapter(cheapAdapter);
        holder.banner.start();
        // The indicator's count is taken from list at this moment; for example, three banners give
        // the indicator a count of 3 until the next bind.
        holder.indicator.setViewPager(holder.banner.getViewPager2(), list.size());
        // Spacing goes through getWidthHeight and the radius through getSize, the same helpers the
        // other adapters here use for padding and text size.
        holder.indicator.setDistance(ScaleScreenHelperFactory.getInstance().getWidthHeight(18));
        holder.indicator.setRadius(ScaleScreenHelperFactory.getInstance().getSize(5));

    }


    @Override
    public int getItemCount() {
        // Always one row, which holds the whole carousel.
        return 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.indcheap_banner_banner)
        Banner banner;
        @BindView(R.id.indcheap_banner_indicator)
        MyViewPagerIndicator indicator;


        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }

    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
