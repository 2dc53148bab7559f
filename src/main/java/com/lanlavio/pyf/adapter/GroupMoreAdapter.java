/*
 * Supplies a one-row section for a vlayout DelegateAdapter that shows a more link. Tapping the
 * link opens GroupListActivity. The row is inflated without attaching it to the parent, passed
 * through ScaleScreenHelperFactory, and wrapped in a holder whose single field is filled by
 * ButterKnife. No data is held; context is used only for inflating the row and starting the
 * activity.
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
import com.lanlavio.pyf.activity.GroupListActivity;

public class GroupMoreAdapter extends DelegateAdapter.Adapter<GroupMoreAdapter.ViewHolder> {
    private Context context;
    private LayoutHelper layoutHelper;

    public GroupMoreAdapter(Context context) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public GroupMoreAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new ViewHolder(
                ScaleScreenHelperFactory.getInstance().loadViewGroup(
                        (ViewGroup) LayoutInflater.from(context).inflate(R.layout.group_two_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The listener is set again on every bind. Replacing it means a reused holder never gets
        // two handlers.
        holder.groupTwoMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Starts GroupListActivity with no extras. Because it starts from the adapter's
                // context, that context must be able to start activities.
                context.startActivity(new Intent(context,GroupListActivity.class));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The section always has exactly one row.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed view type 2, the same value GroupDetailTimeAdapter returns.
        return 2;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_two_more)
        TextView groupTwoMore;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
