/*
 * Lists group entries as rows of a vlayout DelegateAdapter. Each row shows the entry's picture,
 * name, remaining places, price and a state label, and opens GroupActivity with the entry's
 * house_group_id when tapped. setData replaces the held list and addData appends to it; both then
 * call notifyDataSetChanged, so every row is rebound.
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
import com.lanlavio.pyf.activity.GroupActivity;
import com.lanlavio.pyf.entity.GroupList;
import com.lanlavio.pyf.utils.MoneyUtils;

import java.util.List;

public class GrouplistInAdapter extends DelegateAdapter.Adapter<GrouplistInAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context context;
    private List<GroupList.DataBeanX.DataBean> list;

    public GrouplistInAdapter(Context context, List<GroupList.DataBeanX.DataBean> list) {
        this.context = context;
        // The list is kept by reference. setData and addData change it in place, so the caller's
        // list changes too.
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.group_list_in_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Marked final so the click listener below can capture it; each bind captures its own
        // entry, so a recycled row opens the group it currently shows.
        final GroupList.DataBeanX.DataBean dataBean = list.get(position);
        GlideLoader.getInstance().get(context, dataBean.getMain_file(), holder.groupListinItemPic,R.mipmap.a251x179);
        holder.groupListinItemName.setText(dataBean.getGroup_name());
        holder.groupListinItemNumber.setText("开团仅剩" + dataBean.getGroup_num() + "个名额");
        holder.groupListinItemMoney.setText(MoneyUtils.setMoney(dataBean.getGroup_price() + "元", 0.75f));
        // Only status 3 counts as ended and gets the ingroup background; any other status, such as
        // 1 or 2, shows the in-progress label on home_list_tab.
        if (dataBean.getStatus() == 3) {
            holder.groupListinItemState.setText("已结束");
            holder.groupListinItemState.setBackgroundResource(R.mipmap.ingroup);
        } else {
            holder.groupListinItemState.setText("进行中");
            holder.groupListinItemState.setBackgroundResource(R.mipmap.home_list_tab);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id extra reads the house_group_id field directly rather than through a
                // getter, so it keeps that field's own type.
                context.startActivity(new Intent(context, GroupActivity.class).putExtra("id", dataBean.house_group_id));
            }
        });


    }

    public void setData(List<GroupList.DataBeanX.DataBean> list) {
        // The argument must be a different list from the held one: clear runs first, so passing
        // the same object would leave the adapter empty.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<GroupList.DataBeanX.DataBean> list) {
        // Appends after the existing rows, so 10 shown plus 10 added gives 20; duplicates are not
        // filtered.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count follows the held list directly, so changes made to that list outside
        // setData or addData appear only after a notify call.
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_listin_item_name)
        TextView groupListinItemName;
        @BindView(R.id.group_listin_item_pic)
        RoundedImageView groupListinItemPic;
        @BindView(R.id.group_listin_item_number)
        TextView groupListinItemNumber;
        @BindView(R.id.group_listin_item_money)
        TextView groupListinItemMoney;
        @BindView(R.id.group_listin_item_state)
        TextView groupListinItemState;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
