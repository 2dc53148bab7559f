/*
 * Supplies one fixed row holding a tappable text view and forwards each tap on it to the onClick
 * listener given at construction. It carries no data, so binding only attaches the listener and
 * the row count never changes.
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

public class ChangeUserYesAdapter extends DelegateAdapter.Adapter<ChangeUserYesAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * Called without a null check, so it must be set before the row can be tapped.
     */
    private onClick click;


    public ChangeUserYesAdapter(Context context,onClick click) {
        this.context = context;
        this.click = click;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.change_user_yes_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A new listener is set on every bind, replacing the one left by an earlier bind of a
        // recycled holder.
        holder.changeYesChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                click.OnClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, independent of any list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class  ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.change_yes_change)
        TextView changeYesChange;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Callback for taps on the row's text view, supplied by whoever creates this adapter.
     */
    public interface onClick{
        void OnClick();
    }
}
