/*
 * Shows one tabbed row of the house detail page: three RelativeLayout tabs over one shared
 * TextView, filled from a HouseDetail.DataBean. onBindViewHolder draws the default state, with
 * houseDetaFyjs selected and the describe text shown, then installs a listener on each tab. A
 * click puts the matching text (describe, periphery or traffic) into the TextView and restyles all
 * three tabs so only the clicked one is blue with its child 1 visible. Each tab needs a TextView
 * at child 0 and a second child at index 1.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.HouseDetail;

/**
 * -------------------------------------------------
 * -- 功能: 房子详情tab(adapter)
 * --
 * -------------------------------------------------
 */
public class HouseDetailTabAdapter extends DelegateAdapter.Adapter<HouseDetailTabAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * Read at bind time and again on every tab click, so clicks show the getters' values at that
     * moment.
     */
    private HouseDetail.DataBean data;

    public HouseDetailTabAdapter(Context context, HouseDetail.DataBean data) {
        this.context = context;
        this.data = data;
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always a single row, and the bind ignores the position.
        return 1;
    }

    @Override
    public HouseDetailTabAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //绑定自定义的viewholder
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.house_detail_tabs_items, viewGroup, false)));
    }

    /**
     * Every bind resets the row to the first tab, so a rebound or recycled holder drops whichever
     * tab the user had picked.
     */
    @Override
    public void onBindViewHolder(HouseDetailTabAdapter.ViewHolder holder, int i) {
        //当前配置默认选中(房源介绍)
        holder.houseDetaText.setVisibility(View.VISIBLE);
        // The text view is made visible only here. The listeners change its text but never its
        // visibility.
        holder.houseDetaText.setText(data.getDescribe());

        ((TextView) holder.houseDetaZbpz.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.s33));
        // Unselected look: title in s33 and child 1 hidden. The same pair of steps recurs for each
        // tab in every listener.
        holder.houseDetaZbpz.getChildAt(1).setVisibility(View.GONE);

        ((TextView) holder.houseDetaJtcx.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.s33));
        holder.houseDetaJtcx.getChildAt(1).setVisibility(View.GONE);

        ((TextView) holder.houseDetaFyjs.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.blue));
        // Selected look: title in blue and child 1 visible.
        holder.houseDetaFyjs.getChildAt(1).setVisibility(View.VISIBLE);
        // Hidden on each bind, and none of the tab listeners changes it.
        holder.webView.setVisibility(View.GONE);
        //设置点击事件
        holder.houseDetaFyjs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this holder, so it acts on the row it was bound with and
                // restores the describe text.
                holder.houseDetaText.setText(data.getDescribe());

                ((TextView) holder.houseDetaZbpz.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.s33));
                holder.houseDetaZbpz.getChildAt(1).setVisibility(View.GONE);

                ((TextView) holder.houseDetaJtcx.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.s33));
                holder.houseDetaJtcx.getChildAt(1).setVisibility(View.GONE);

                ((TextView) holder.houseDetaFyjs.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.blue));
                holder.houseDetaFyjs.getChildAt(1).setVisibility(View.VISIBLE);

            }
        });

        holder.houseDetaZbpz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the periphery text, greys the other two tabs and marks houseDetaZbpz as
                // selected.
                holder.houseDetaText.setText(data.getPeriphery());

                ((TextView) holder.houseDetaFyjs.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.s33));
                holder.houseDetaFyjs.getChildAt(1).setVisibility(View.GONE);

                ((TextView) holder.houseDetaJtcx.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.s33));
                holder.houseDetaJtcx.getChildAt(1).setVisibility(View.GONE);

                ((TextView) holder.houseDetaZbpz.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.blue));
                holder.houseDetaZbpz.getChildAt(1).setVisibility(View.VISIBLE);

            }
        });

        holder.houseDetaJtcx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the traffic text. The order of restyling differs between listeners, but
                // each ends with exactly one blue title and one visible child 1.
                holder.houseDetaText.setText(data.getTraffic());

                ((TextView) holder.houseDetaFyjs.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.s33));
                holder.houseDetaFyjs.getChildAt(1).setVisibility(View.GONE);
                ((TextView) holder.houseDetaZbpz.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.s33));
                holder.houseDetaZbpz.getChildAt(1).setVisibility(View.GONE);


                ((TextView) holder.houseDetaJtcx.getChildAt(0)).setTextColor(context.getResources().getColor(R.color.blue));
                holder.houseDetaJtcx.getChildAt(1).setVisibility(View.VISIBLE);
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Type 3, a value no other adapter here returns.
        return 3;
    }

    /**
     * The cast in the bind code relies on each tab's child 0 being a TextView.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.house_deta_fyjs)
        RelativeLayout houseDetaFyjs;
        @BindView(R.id.house_deta_zbpz)
        RelativeLayout houseDetaZbpz;
        @BindView(R.id.house_deta_jtcx)
        RelativeLayout houseDetaJtcx;
        @BindView(R.id.house_deta_text)
        TextView houseDetaText;
        @BindView(R.id.house_deta_web)
        WebView webView;

        public ViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
