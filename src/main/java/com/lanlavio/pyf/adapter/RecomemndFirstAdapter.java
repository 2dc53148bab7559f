/*
 * Adds one static header row, inflated from recommend_list_text_items, to a vlayout
 * DelegateAdapter. It holds no data. onBindViewHolder is empty and getItemCount always returns 1,
 * so everything shown comes from the layout itself after scaling.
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

public class RecomemndFirstAdapter extends DelegateAdapter.Adapter<RecomemndFirstAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context context;


    public RecomemndFirstAdapter(Context context) {
        this.context = context;
        // Created once and returned unchanged by onCreateLayoutHelper.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new
                ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.recommend_list_text_items, parent, false)));

    }

    /**
     * There is nothing to bind. The row shows only what the inflated, scaled layout already
     * contains.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        // Always one header row, independent of any data.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 区分出类型
        return 2;
    }

    /**
     * The holder declares no bound fields. It only keeps the inflated, scaled row as itemView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
