/*
 * Shows a single row holding a text supplied at construction, as a section of a vlayout
 * DelegateAdapter. The layout is inflated and passed through ScaleScreenHelperFactory once per
 * holder. Each bind writes that text into bb, while textView keeps whatever the layout defines.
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

public class HouseDetailCommissionAdapter extends DelegateAdapter.Adapter<HouseDetailCommissionAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * The text is fixed for the adapter's lifetime; there is no setter, so showing a different
     * text needs a new adapter.
     */
    private String text;

    public HouseDetailCommissionAdapter(Context context, String text) {
        this.context = context;
        this.text = text;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.house_detail_commission_items, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) itemView));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // text is shown as given. A null value appears as empty text.
        holder.bb.setText(text);
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, whatever text holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This is a fixed view type, differing from the 1, 7, 4 and 5 returned by the other
        // adapters here.
        return 35;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_detail_item)
        TextView textView;
        @BindView(R.id.house_detail_bb)
        TextView bb;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
