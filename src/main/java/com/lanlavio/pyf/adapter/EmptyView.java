/*
 * Shows one placeholder row, an image over a text on a coloured background, as a section of a
 * vlayout DelegateAdapter. The image and text come from asyList.list and the colour from colorId.
 * All of them are read at bind time, so the row shows the list as it is each time it is rebound.
 */
package com.lanlavio.pyf.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.lanlavio.helper.view.asy.AsyViewLayout;
import com.lanlavio.pyf.R;

public class EmptyView extends DelegateAdapter.Adapter<EmptyView.ViewHolder> {


    private Activity activity;
    private LayoutHelper layoutHelper;


    private AsyViewLayout.AsyList asyList;

    /**
     * A colour value that goes straight to setBackgroundColor, not a resource id; pass an ARGB
     * int, such as 0xFFFFFFFF for opaque white.
     */
    private int colorId;



    public EmptyView(Activity activity, AsyViewLayout.AsyList asyList, int colorId) {
        this.activity = activity;

        this.colorId = colorId;
        layoutHelper = new LinearLayoutHelper();

        this.asyList = asyList;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row is passed through ScaleScreenHelperFactory.loadViewGroup, and the
        // ViewHolder binds the result.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.empty_http_rec, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // list holds the image resource id first, then the text resource id
        holder.pic1.setImageResource(asyList.list.get(0));
        holder.bg.setBackgroundColor(colorId);
        // asyList.list needs at least two entries, or get(1) throws IndexOutOfBoundsException.
        holder.tv_1.setText(asyList.list.get(1));

    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever asyList holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 15;
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.rec_empty_bg)
        LinearLayout bg;
        @BindView(R.id.rec_empty_iv)
        ImageView pic1;
        @BindView(R.id.rec_empty_tv_1)
        TextView tv_1;



        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }

}
