/*
 * Lists houses in a vlayout linear section, one row per entry showing the name, price per square
 * metre, main image, address and up to three coloured tags. Rows read from the shared list;
 * setData replaces its contents and addData appends, and each then triggers a full refresh.
 * Tapping a row opens HouseDetailsActivity with the house id passed as a string extra named id.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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
import com.lanlavio.pyf.entity.CheapHouse;
import com.lanlavio.pyf.utils.MoneyUtils;

import java.util.List;

/**
 * list is kept by reference. setData and addData change the caller's list too.
 */
public class CheapHouseAdapter extends DelegateAdapter.Adapter<CheapHouseAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context context;
    public List<CheapHouse.DataBeanX.DataBean> list;


    public CheapHouseAdapter(Context context, List<CheapHouse.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.cheape_house_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CheapHouse.DataBeanX.DataBean dataBean = list.get(position);
        holder.findcheapItemTitle.setText(dataBean.getHouse_name());
        // The unit suffix is added before formatting, so an average_price of 12000 becomes the
        // text 12000元/㎡, which is handed to MoneyUtils.setMoney2 with 0.75F.
        holder.findcheapItemPrice.setText(MoneyUtils.setMoney2(dataBean.getAverage_price()+"元/㎡",0.75F));
        GlideLoader.getInstance().get(context,dataBean.getMain_file(),holder.image,R.mipmap.a632x290);
        holder.findcheapItemAddress.setText(dataBean.getAddress());
        // A recycled holder still holds the tags of an earlier house, so they are removed before
        // new ones are added.
        holder.tag.removeAllViews();
        for (int i = 0;i<dataBean.getHouse_tag_id().size();i++)
        {
            // Only tags 0 to 2 are shown; the loop exits when it reaches the fourth.
            if (i<3)
            {
                TextView textView = new TextView(context);
                textView.setBackgroundResource(R.drawable.solid_white_bb_stroke_corner2);
                textView.setText(dataBean.getHouse_tag_id().get(i).getName());
                // colour is a comma-separated red,green,blue string, so "51,153,255" gives
                // Color.rgb(51,153,255). Fewer than three parts, or a part that is not a number,
                // throws and fails the whole bind.
                int rgb = Color.rgb(Integer.parseInt(dataBean.getHouse_tag_id().get(i).colour.split(",")[0]),Integer.parseInt(dataBean.getHouse_tag_id().get(i).colour.split(",")[1]),Integer.parseInt(dataBean.getHouse_tag_id().get(i).colour.split(",")[2]));
                textView.setTextColor(rgb);
                // Text size 19 and horizontal padding 15 both go through the screen-scaling
                // helper.
                ScaleScreenHelperFactory.getInstance().loadViewSize(textView, 19);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(textView, 15, 0, 15, 0);
                holder.tag.addView(textView);
                ((GradientDrawable)textView.getBackground().mutate()).setStroke(1, rgb);
                // Layout params exist only after addView supplies LinearLayout params, so this
                // must stay after the add; the right margin of 10 is scaled before use.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                layoutParams.setMargins(0,0,ScaleScreenHelperFactory.getInstance().getWidthHeight(10),0);
            }else break;

        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The numeric house id is turned into a string for the extra.
                context.startActivity(new Intent(context, HouseDetailsActivity.class).putExtra("id","" + dataBean.getHouse_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the contents in place (clear, then addAll on the held list), then refreshes every
     * row.
     */
    public void setData( List<CheapHouse.DataBeanX.DataBean> list)
    {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Appends after the existing rows and redraws all of them.
     */
    public void addData( List<CheapHouse.DataBeanX.DataBean> list)
    {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class  ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.findcheap_item_title)
        TextView findcheapItemTitle;
        @BindView(R.id.findcheap_item_price)
        TextView findcheapItemPrice;
        @BindView(R.id.findcheap_item_image)
        ImageView image;
        @BindView(R.id.findcheap_item_address)
        TextView findcheapItemAddress;
        @BindView(R.id.findcheap_item_detail)
        TextView findcheapItemDetail;
        @BindView(R.id.findcheap_item_tag)
        LinearLayout tag;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
