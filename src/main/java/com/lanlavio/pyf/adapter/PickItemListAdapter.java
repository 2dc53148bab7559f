/*
 * Feeds a vlayout DelegateAdapter a single-column list of house rows built from
 * HomeHouse.DataBeanX.DataBean items. The homeHouse list drives both getItemCount and
 * onBindViewHolder. setData replaces its contents and addData appends to it, and each is followed
 * by a full notifyDataSetChanged. Each row is inflated and scaled once in onCreateViewHolder.
 * onBindViewHolder fills the name, cover, price, badge icon, layout type and up to three coloured
 * tag chips, and sets a tap that opens the house detail screen.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.HouseDetailsActivity;
import com.lanlavio.pyf.entity.HomeHouse;
import com.lanlavio.pyf.utils.MoneyUtils;
import com.lanlavio.pyf.utils.Utils;

import java.util.List;

public class PickItemListAdapter extends DelegateAdapter.Adapter<PickItemListAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * The list passed in is stored as is, so setData and addData also change the caller's list.
     */
    public List<HomeHouse.DataBeanX.DataBean> homeHouse;

    public PickItemListAdapter(Context context, List<HomeHouse.DataBeanX.DataBean> data) {
        this.context = context;
        homeHouse = data;
        // One helper is built here and the same instance is returned from onCreateLayoutHelper on
        // every call.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated row goes through loadViewGroup before the holder binds its views, so
        // scaling covers the whole row tree.
        return new
                ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.pick_list_item_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.e("onBindViewHolder: ", "aa" + homeHouse.size());
        // position indexes straight into homeHouse, so the list must not change between counting
        // and binding without a notify call.
        HomeHouse.DataBeanX.DataBean bean = homeHouse.get(position);
        holder.homeListName.setText(bean.getHouse_name());
        GlideLoader.getInstance().get(context,
                bean.getMain_file(), holder.homeListPic, R.mipmap.a210x192, R.mipmap.a210x192);
        // The average price gets the per-square-metre unit appended, then MoneyUtils.setMoney2
        // formats it with a factor of 0.7.
        holder.homeListMoney.setText(MoneyUtils.setMoney2(bean.getAverage_price() + "元/㎡", 0.7f));
        // Both branches set visibility because holders are recycled. A row without a badge must
        // hide the image a previous row may have shown.
        if (bean.group_icon_file.isEmpty()) {
            holder.smallpic.setVisibility(View.GONE);
        } else {
            holder.smallpic.setVisibility(View.VISIBLE);
            GlideLoader.getInstance().get(context, bean.group_icon_file, holder.smallpic);
        }
        //点击进入详情
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notFastClick gate stops rapid repeated taps from opening several detail
                // screens. The house id is sent as a string extra under "id".
                if (Utils.notFastClick()) {
                    context.startActivity(new Intent(context, HouseDetailsActivity.class).putExtra("id", "" + bean.getHouse_id()));

                }
            }
        });

        holder.homeListType.setText("户型: " + bean.house_type);
        // Old chips are removed first, otherwise a recycled holder would keep the tags of earlier
        // rows and add new ones after them.
        holder.tag.removeAllViews();
        // 最多显示前三个标签
        for (int i = 0; i < bean.getHouse_tag_id().size(); i++) {
            // The loop still walks every tag, but only indexes 0 to 2 build a chip. With five
            // tags, the last two are skipped.
            if (i < 3) {
                TextView text = new TextView(context);
                text.setBackgroundResource(R.drawable.solid_white_bb_stroke_corner2);
                text.setText(bean.getHouse_tag_id().get(i).getName());
                // colour must hold at least three comma-separated integers as r,g,b. For example,
                // "255,87,34" splits into 255, 87 and 34, which gives Color.rgb(255, 87, 34).
                int color = Color.rgb(Integer.parseInt(bean.getHouse_tag_id().get(i).colour.split(",")[0]), Integer.parseInt(bean.getHouse_tag_id().get(i).colour.split(",")[1]), Integer.parseInt(bean.getHouse_tag_id().get(i).colour.split(",")[2]));
                text.setTextColor(color);

                ScaleScreenHelperFactory.getInstance().loadViewSize(text, 19);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(text,15, 0, 15, 0);
                holder.tag.addView(text);
                // mutate() gives this chip its own copy of the background, so the coloured stroke
                // does not spread to other views using the same drawable resource. The resource
                // must be a GradientDrawable for this cast to work.
                GradientDrawable drawable = (GradientDrawable) text.getBackground().mutate();
                drawable.setStroke(1, color);

                // getLayoutParams returns LinearLayout params only after addView has attached the
                // chip to the tag row, which is why this step follows it. The right margin spaces
                // the chips apart.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) text.getLayoutParams();
                layoutParams.setMargins(0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(10), 0);

            }
        }

    }

    @Override
    public int getItemCount() {
        return homeHouse.size();
    }

    /**
     * Every position returns the constant 4, so all rows of this adapter share one view type.
     */
    @Override
    public int getItemViewType(int position) {
        // 区分出类型
        return 4;
    }


    /**
     * clear() runs before addAll. So list must be a different object from homeHouse, or the data
     * is wiped before it is copied back.
     */
    public void setData(List<HomeHouse.DataBeanX.DataBean> list) {
        homeHouse.clear();
        homeHouse.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<HomeHouse.DataBeanX.DataBean> list) {
        // Appends after the current items. The whole list is then redrawn rather than only the
        // inserted range.
        homeHouse.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pick_list_pic)
        ImageView homeListPic;//图片
        @BindView(R.id.pick_list_name)
        TextView homeListName;//名字
        @BindView(R.id.pick_list_type)
        TextView homeListType;//户型
        @BindView(R.id.pick_list_money)
        TextView homeListMoney;//价格
        @BindView(R.id.pick_list_look)
        LinearLayout homeListLook;
        @BindView(R.id.pick_list_tag)
        LinearLayout tag;
        @BindView(R.id.pick_list_smallpic)
        ImageView smallpic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
