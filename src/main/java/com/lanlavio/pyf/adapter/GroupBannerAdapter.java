package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.HomeIndex;
import com.youth.banner.Banner;

import java.util.List;

/**
 * Single-row banner at the top of the cheap-group page. It is the home banner block (same layout
 * and pages): each page opens its target after the click is reported.
 */
public class GroupBannerAdapter extends DelegateAdapter.Adapter<GroupBannerAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;
    public List<HomeIndex.DataBean.BannerBean> list;

    public GroupBannerAdapter(Context context, List<HomeIndex.DataBean.BannerBean> list) {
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
        holder.banner.setAdapter(new HomeBannertypeAdapter(list));
        holder.banner.start();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        Banner banner;

        public ViewHolder(View itemView) {
            super(itemView);
            banner = itemView.findViewById(R.id.home_banner_banner);
        }
    }
}
