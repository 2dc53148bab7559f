/*
 * Shows one category tab strip as a single row in a vlayout DelegateAdapter. The ClassilyTabItem
 * given to the constructor is kept in the public field list and is passed to ClassilyTabView.load
 * on every bind. Replacing list therefore changes what the next bind shows, but it does not by
 * itself trigger a redraw.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.ClassilyTabItem;
import com.lanlavio.pyf.view.ClassilyTabView;

public class FindCheapTypeAdapter extends DelegateAdapter.Adapter<FindCheapTypeAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * This is held by reference, and whatever it holds, null included, goes straight to load.
     */
    public ClassilyTabItem list;

    public FindCheapTypeAdapter(Context context, ClassilyTabItem info) {
        this.context = context;
        list = info;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.find_cheape_type_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Loading runs on every bind, so a recycled holder is refilled from the current list.
        holder.classilyTabView.load(list);
    }


    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The constant 3 keeps this type apart from the search row's 2 and the friend rows' 4.
        return 3;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.find_cheap_classfytab)
        ClassilyTabView classilyTabView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
