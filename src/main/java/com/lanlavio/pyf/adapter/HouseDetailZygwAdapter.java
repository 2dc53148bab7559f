/*
 * Adds one row, built from the house_detail_zygw_items layout, to a linear vlayout section. The
 * row carries no data: the adapter keeps only a Context and onBindViewHolder changes nothing. The
 * row therefore shows the layout as inflated and processed by the scale helper.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;

/**
 * -------------------------------------------------
 * -- 功能: 专用顾问集合(adpter)
 * --
 * -------------------------------------------------
 */
public class HouseDetailZygwAdapter extends DelegateAdapter.Adapter<HouseDetailZygwAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context context;

    public HouseDetailZygwAdapter(Context context) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row.
        return 1;
    }

    @Override
    public HouseDetailZygwAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //绑定自定义的viewholder
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.house_detail_zygw_items, viewGroup, false)));
    }

    /**
     * Nothing is filled, so rebinding or recycling leaves the row as it was inflated.
     */
    @Override
    public void onBindViewHolder(HouseDetailZygwAdapter.ViewHolder viewHolder, int i) {


    }

    @Override
    public int getItemViewType(int position) {
        return 6;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
