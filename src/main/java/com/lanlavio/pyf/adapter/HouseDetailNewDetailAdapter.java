/*
 * Shows a list of HouseMessage entries as one text row each in a linear vlayout section.
 * getItemCount follows the list's current size. onBindViewHolder reads entry i, builds "key:
 * value" and styles it through TextUtil.setTopColor before setting it on the holder's TextView,
 * which ButterKnife fills when the holder is created.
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
import com.lanlavio.pyf.entity.HouseMessage;
import com.lanlavio.pyf.utils.TextUtil;

import java.util.List;

/**
 * -------------------------------------------------
 * -- 功能: 一句话简介(items)'
 * --
 * -------------------------------------------------
 */
public class HouseDetailNewDetailAdapter extends DelegateAdapter.Adapter<HouseDetailNewDetailAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * Held by reference and never copied. An empty list gives no rows, and changes the caller
     * makes show up once the adapter is notified.
     */
    private List<HouseMessage>list;

    public HouseDetailNewDetailAdapter(Context context, List<HouseMessage> list) {
        this.context = context;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Read on every call, so the row count tracks the list as it is at that moment.
        return list.size();
    }
    @Override
    public HouseDetailNewDetailAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        //绑定自定义的viewholder
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.house_detail_new_detail_items, viewGroup, false)));

    }

    @Override
    public void onBindViewHolder(HouseDetailNewDetailAdapter.ViewHolder viewHolder,int i) {
        HouseMessage message=list.get(i);
        // With key "Area" and value "90" the text becomes "Area: 90". The 5 and R.color.s99 go to
        // TextUtil.setTopColor, which decides how they style it.
        viewHolder.textView.setText(TextUtil.setTopColor(context,message.key+": "+message.value,5,R.color.s99));

    }

    @Override
    public int getItemViewType(int position) {
        // Type 51 keeps these rows apart from HouseDetailNewItemAdapter's single row, which uses
        // 50.
        return 51;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_dmes_pv)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }


}
