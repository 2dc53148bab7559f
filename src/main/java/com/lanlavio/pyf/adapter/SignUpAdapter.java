/*
 * Lists questions in a vlayout section, one row per QuestionBean in list, showing each question's
 * text. Rows are inflated from my_fqa_items and scaled. onBindViewHolder writes the text into the
 * first child of fqaItemItem.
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

public class SignUpAdapter extends DelegateAdapter.Adapter<SignUpAdapter.ViewHolder> {
    private Context context;
    /**
     * Public and read live by getItemCount and onBindViewHolder, so it must not be null. After
     * changing it, a caller must notify the adapter.
     */
    public List<QuestionBean> list;
    private LayoutHelper layoutHelper;
    
    public SignUpAdapter(Context context, List<QuestionBean> list) {
        this.context = context;
        this.list = list;
        // One LinearLayoutHelper is created per adapter and returned on every onCreateLayoutHelper
        // call.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }
    
    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.my_fqa_items, viewGroup, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        QuestionBean question = list.get(position);
        // Assumes the row's first child is a TextView; any other first child fails this cast.
        TextView textView= (TextView) holder.fqaItemItem.getChildAt(0);
        textView.setText(question.question);
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fqa_item_item)
        LinearLayout fqaItemItem;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
