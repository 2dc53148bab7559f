/*
 * Shows one fixed string as a single text row in a linear vlayout section. The string is stored
 * only in the constructor, with no setter, so showing other text needs a new adapter.
 * onCreateViewHolder inflates house_detail_new_item_items, ButterKnife fills the holder's
 * TextView, and onBindViewHolder puts the string into it.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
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

/**
 * -------------------------------------------------
 * -- 功能: 一句话简介(view)
 * --
 * -------------------------------------------------
 */
public class HouseDetailNewItemAdapter extends DelegateAdapter.Adapter<HouseDetailNewItemAdapter.ViewHolder> {


    private LayoutHelper layoutHelper;
    private Context context;
    private String text;


    public HouseDetailNewItemAdapter(Context context, String text) {
        this.context = context;
        this.text = text;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always one row, even when text is null or empty.
        return 1;
    }

    /**
     * Inflates without attaching and passes the root through the scale helper. The cast requires
     * the layout's root to be a ViewGroup.
     */
    @Override
    public HouseDetailNewItemAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        //绑定自定义的viewholder
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.house_detail_new_item_items, viewGroup, false)));

    }

    @Override
    public void onBindViewHolder(HouseDetailNewItemAdapter.ViewHolder viewHolder,int position) {
        // A null text shows as empty text.
        viewHolder.textView.setText(text);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 50 differs from the 51 used by HouseDetailNewDetailAdapter, so their holders are
        // never mixed.
        return 50;
    }

    /**
     * ButterKnife.bind fills textView from house_detail_item through the matching _ViewBinding
     * class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_detail_item)
        TextView textView;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this,itemView);
        }
    }



}
