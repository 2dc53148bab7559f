/*
 * Shows a single-column list of recommended houses inside a vlayout DelegateAdapter, one row per
 * HouseList.DataBean. The list given to the constructor is kept as the data source for both count
 * and binding. Each bind fills the image, price, name, address, a numbered plan title and a match
 * percentage, and sets a tap that opens the house detail screen.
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
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.HouseDetailsActivity;
import com.lanlavio.pyf.entity.HouseList;
import com.lanlavio.pyf.utils.MoneyUtils;
import com.lanlavio.pyf.utils.Utils;

import java.util.List;

public class RecomemndListAdapter extends DelegateAdapter.Adapter<RecomemndListAdapter.ViewHolder> {
    private LayoutHelper layoutHelper;
    private Context context;
    /**
     * Held by reference and read directly by getItemCount and onBindViewHolder. Changes the caller
     * makes must be followed by a notify call on this adapter before rows reflect them.
     */
    public List<HouseList.DataBean> list;

    public RecomemndListAdapter(Context context, List<HouseList.DataBean> list) {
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
        return new
                ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.recommend_list_house_items, parent, false)));

    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HouseList.DataBean bean = list.get(position);
        // Loads main_file into the rounded image, with a local mipmap used as the placeholder.
        GlideLoader.getInstance().get(context, bean.main_file, holder.recomendFirstPic, R.mipmap.a595x290);
        // The average price gets a currency suffix, then MoneyUtils.setMoney formats it with a
        // factor of 0.75.
        holder.recomendFirstPrice.setText(MoneyUtils.setMoney(bean.getAverage_price() + "元", 0.75f));
        holder.recomendFirstArea.setText(bean.getHouse_name());
        holder.recomendFirstAddress.setText(bean.getAddress());
        // position + 1 makes numbering start at one. numberToChinese turns it into the title's
        // numeral, so position 2 yields the title for plan three.
        holder.recomendFirstTitle.setText("推荐方案" + Utils.numberToChinese(position + 1));
        // matching is shown with a percent sign, so a value of 85 reads "85%".
        holder.recomendFirstPpcd.setText(bean.getMatching()+"%");

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // notFastClick stops rapid repeat taps from starting the detail screen more than
                // once. The id goes in as a string extra "id".
                if (Utils.notFastClick()) {
                    context.startActivity(new Intent(context, HouseDetailsActivity.class).putExtra("id", "" + bean.getHouse_id()));

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // 区分出类型
        return 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recomend_first_title)
        TextView recomendFirstTitle;
        @BindView(R.id.recomend_first_pic)
        RoundedImageView recomendFirstPic;
        @BindView(R.id.recomend_first_area)
        TextView recomendFirstArea;
        @BindView(R.id.recomend_first_address)
        TextView recomendFirstAddress;
        @BindView(R.id.recomend_first_price)
        TextView recomendFirstPrice;
        @BindView(R.id.recomend_first_ppcd)
        TextView recomendFirstPpcd;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
