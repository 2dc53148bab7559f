/*
 * Shows each QuestionBean's question text as one row of a vlayout section. The list is held by
 * reference and its size is read on every count, so adding to it and notifying the adapter is
 * enough to show new rows.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.lanlavio.pyf.entity.QuestionBean;

import java.util.List;

public class FQAListAdapter extends DelegateAdapter.Adapter<FQAListAdapter.ViewHolder> {
    private Context context;
    /**
     * Public and shared with the caller; it must not be null, since getItemCount calls size() on
     * it.
     */
    public List<QuestionBean> list;

    private LayoutHelper layoutHelper;

    public FQAListAdapter(Context context, List<QuestionBean> list) {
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
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_fqa_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuestionBean question = list.get(position);

        // Relies on the first child of the row container being a TextView; any other first child
        // makes this cast throw ClassCastException.
        TextView textView = (TextView) holder.fqaItemItem.getChildAt(0);
        textView.setText(question.question);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses the single view type 1, the same value FindCheapImageAdapter returns.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.fqa_item_item)
        LinearLayout fqaItemItem;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
