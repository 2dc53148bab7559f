/*
 * Shows customer entries in a vlayout DelegateAdapter, one linear row per bean in a list kept by
 * reference. Each row shows the name, the target property and a review badge chosen from the
 * status. Tapping a row opens the customer detail screen, with the bean's agent customer id as the
 * id extra.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.MyCustomerdetailActivity;
import com.lanlavio.pyf.entity.CustomList;
import com.lanlavio.pyf.utils.Utils;

import java.util.List;

public class MyCustomerAdapter extends DelegateAdapter.Adapter<MyCustomerAdapter.ViewHolder> {

    private Context context;
    /**
     * Public and read directly by getItemCount and onBindViewHolder; changes to it appear only
     * after the delegate is notified.
     */
    public List<CustomList.DataBeanX.DataBean> list;
    private LayoutHelper layoutHelper;

    public MyCustomerAdapter(Context context, List<CustomList.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_customer_items, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CustomList.DataBeanX.DataBean bean = list.get(position);
        // Status 2 shows the failed-review text and badge and status 1 the approved pair; any
        // other value, such as 0 or 3, falls through to the under-review pair.
        if (bean.getStatus() == 2) {
            holder.myCustomerState.setText("未通过审核");
            holder.myCustomerState.setBackgroundResource(R.mipmap.mycustomer_no);
        } else if (bean.getStatus() == 1) {
            holder.myCustomerState.setText("已通过审核");
            holder.myCustomerState.setBackgroundResource(R.mipmap.mycustomer_yes);
        } else {
            holder.myCustomerState.setText("审核中");
            holder.myCustomerState.setBackgroundResource(R.mipmap.mycustomer_ing);
        }
        holder.myCustomerName.setText(bean.getName());
        // The fixed label is joined with the property value by string concatenation, so a null
        // value shows as the word null after the label.
        holder.myCustomerHouse.setText("目标楼盘:" + bean.getTarg_prop());
        // The listener is replaced on every bind, so a recycled row always opens the bean it
        // currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()) {
                    // Opens only when Utils.notFastClick() returns true; the id is turned into a
                    // string before it goes into the extra.
                    context.startActivity(new Intent(context, MyCustomerdetailActivity.class).putExtra("id", bean.getAgent_custo_id() + ""));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The same constant for every position, matching onCreateViewHolder, which ignores
        // viewType.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.my_customer_name)
        TextView myCustomerName;
        @BindView(R.id.my_customer_state)
        TextView myCustomerState;
        @BindView(R.id.my_customer_house)
        TextView myCustomerHouse;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
