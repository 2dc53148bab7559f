/*
 * Shows one list row that contains a Banner; each bind wraps the held banner list in a new
 * HomeBannertypeAdapter, installs it and starts the banner.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.HomeIndex;
import com.youth.banner.Banner;

import java.util.List;

public class HomeBannerAdapter extends DelegateAdapter.Adapter<HomeBannerAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context context;

    public List<HomeIndex.DataBean.BannerBean> list;

    public HomeBannerAdapter(Context context, List<HomeIndex.DataBean.BannerBean> list) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.home_banner_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A fresh adapter is built from the current list field on every bind, so a reassigned list
        // takes effect at the next bind.
        HomeBannertypeAdapter adapter = new HomeBannertypeAdapter(list);
        holder.banner.setAdapter(adapter);
        // start runs after setAdapter, so the banner starts with the adapter just installed.
        holder.banner.start();

    }

    @Override
    public int getItemCount() {
        // There is always exactly one row; the banner pages come from the list inside it, not from
        // extra rows.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns view type 1, the same value that GrouplistInAdapter and GrouplistTimeAdapter
        // return.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_banner_banner)
        Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
