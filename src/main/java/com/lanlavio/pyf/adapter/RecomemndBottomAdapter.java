/*
 * Supplies one fixed footer row to a vlayout DelegateAdapter. The row's text view opens the search
 * screen. The adapter holds no data. getItemCount is always 1, and onBindViewHolder only attaches
 * the click listener, so the row's text comes entirely from the inflated layout.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.lanlavio.pyf.activity.SearchActivity;

public class RecomemndBottomAdapter extends DelegateAdapter.Adapter<RecomemndBottomAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context context;


    public RecomemndBottomAdapter(Context context) {
        this.context = context;
        // Built once here; onCreateLayoutHelper hands back this same instance each time.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new
                ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.recommend_bottom_house_items, parent, false)));

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The listener is set on every bind. Each set replaces the previous one on the same view,
        // so rebinding does not stack listeners.
        holder.rwcommendBottonFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, SearchActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // There is exactly one footer row whatever the data state.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // 区分出类型
        return 2;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rwcommend_botton_find)
        TextView rwcommendBottonFind;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
