/*
 * Adapts a single footer row for a vlayout DelegateAdapter: the row holds an underlined text link
 * that opens NewFindCheapActivity, and its background colour is picked from the type string given
 * at construction. The row is inflated from no_find_bottom and passed through
 * ScaleScreenHelperFactory before ButterKnife binds its two views.
 */
package com.lanlavio.pyf.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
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
import com.lanlavio.pyf.activity.NewFindCheapActivity;

public class NoFindBottomView extends DelegateAdapter.Adapter<NoFindBottomView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;

    private String type;

    public NoFindBottomView(Activity context, String type) {
        activity = context;
        layoutHelper = new LinearLayoutHelper();
        this.type =type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public NoFindBottomView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoFindBottomView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.no_find_bottom, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull NoFindBottomView.ViewHolder holder, int position) {
        // setFlags replaces every paint flag with the underline flag alone, so anti-aliasing has
        // to be switched back on after it.
        holder.pic1.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);//下划线
        holder.pic1.getPaint().setAntiAlias(true);//抗锯齿
        // A fresh listener is set on every bind; it needs nothing from the position.
        holder.pic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.startActivity(new Intent(activity, NewFindCheapActivity.class));

            }
        });

        // Only "1" picks the f5 colour and any other string gives white; a null type throws here
        // because equals is called on it.
        if(type.equals("1")){
            holder.bg.setBackgroundColor(activity.getResources().getColor(R.color.f5));
        }else {
            holder.bg.setBackgroundColor(activity.getResources().getColor(R.color.white));
        }


    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the data.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The same fixed view type for the one row.
        return 66;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.bottom_nofind)
        TextView pic1;
        @BindView(R.id.bottom_bg)
        LinearLayout bg;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
