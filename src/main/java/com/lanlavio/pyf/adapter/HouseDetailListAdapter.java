/*
 * Shows a single row of thumbnails, one per entry of the DataBean's getMultiple_file() list, as a
 * section of a vlayout DelegateAdapter. Each bind empties the row and inflates a small item view
 * per entry. It then loads that entry's image through GlideLoader and makes the item open
 * PicLookActivity on the full list at its own index.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.PicLookActivity;
import com.lanlavio.pyf.entity.HouseDetail;

public class HouseDetailListAdapter extends DelegateAdapter.Adapter<HouseDetailListAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context context;
    private HouseDetail.DataBean data;

    public HouseDetailListAdapter(Context context, HouseDetail.DataBean data) {
        this.context = context;
        this.data = data;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.house_detail_lits_items, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) itemView));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Clearing first keeps a rebind from appending a second set of thumbnails to the same
        // holder.
        holder.houseDeliPic.removeAllViews();
        // A null list leaves the row empty, while the row itself still counts as the single item.
        if (data.getMultiple_file() != null) {
            for (int i = 0; i < data.getMultiple_file().size(); i++) {
                View view = View.inflate(context, R.layout.house_deatil_pic_item, null);
                // Each inflated item goes through the same ScaleScreenHelperFactory pass as the
                // row layout before its image view is looked up.
                ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
                ImageView item = view.findViewById(R.id.house_deli_pic_item);
                GlideLoader.getInstance().get(context, data.getMultiple_file().get(i), item, R.mipmap.a200x200, R.mipmap.a200x200);
                holder.houseDeliPic.addView(view);
                // The loop index is copied into an effectively final local so the click listener
                // below can capture it.
                int finalI = i;
                item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With three images, tapping the second starts PicLookActivity with the
                        // whole list under "list" and 1 under "position".
                        context.startActivity(new Intent(context, PicLookActivity.class).putStringArrayListExtra("list", data.getMultiple_file()).putExtra("position", finalI));
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // This is a fixed view type, distinct from the 1, 35, 7 and 5 of the other adapters here.
        return 4;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_deli_pic)
        LinearLayout houseDeliPic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
