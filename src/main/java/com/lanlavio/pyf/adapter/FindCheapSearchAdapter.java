/*
 * Supplies one fixed row for a vlayout DelegateAdapter: a search bar that opens NewSearchActivity
 * when tapped. The row is inflated from find_cheape_search_items, rescaled by the screen-scale
 * helper, and its view is found through ButterKnife in ViewHolder. Nothing in it depends on data,
 * so the item count is always one and the view type is a constant.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.NewSearchActivity;

import java.util.ArrayList;
import java.util.List;

public class FindCheapSearchAdapter extends DelegateAdapter.Adapter<FindCheapSearchAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context context;
    public List<RelativeLayout> layouts = new ArrayList<>();

    public FindCheapSearchAdapter(Context context) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the view itself. The cast to ViewGroup
        // requires the layout's root to be a ViewGroup.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.find_cheape_search_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Each bind sets a new listener, which replaces any earlier one on a recycled holder.
        holder.search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, NewSearchActivity.class));

            }
        });
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The constant 2 keeps this row's holders apart from the other sections here, since
        // FindCheapTypeAdapter uses 3 and FriendListAdapter uses 4.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.fincheap_search_search)
        LinearLayout search;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills search through the matching ViewBinding class, which throws if
            // fincheap_search_search is missing from the layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
