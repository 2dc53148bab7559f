/*
 * Fills single-column group rows from a shared list for a vlayout DelegateAdapter, picking one of
 * three states per row. For open and upcoming groups with shelf_time above zero, each bind asks
 * CountDownService for a timer. The timer is keyed by app name, "grouplist", group id and
 * shelf_time, and the same key is set as the GroupRushView tag. A timer that finishes posts
 * GrouRefresh(1). Tapping a row opens GroupActivity with the group id, throttled by notFastClick.
 */
package com.lanlavio.pyf.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.service.CountDownService;
import com.lanlavio.pyf.BaseApplication;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.GroupActivity;
import com.lanlavio.pyf.entity.CheapGroup;
import com.lanlavio.pyf.eventbus.GrouRefresh;
import com.lanlavio.pyf.utils.MoneyUtils;
import com.lanlavio.pyf.utils.Utils;
import com.lanlavio.pyf.view.GroupRushView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Group rows with three states from group_status: 1 is open, 0 is upcoming, and anything else is
 * ended. Rows read the public list that setData and addData change in place.
 */
public class NewGrouplistTimeAdapter extends DelegateAdapter.Adapter<NewGrouplistTimeAdapter.ViewHolder> {
    /**
     * Used for inflation, image loading, resources and starting activities; the constructor only
     * accepts an Activity.
     */
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * This is the caller's own list object, and setData and addData mutate it directly.
     */
    public List<CheapGroup.DataBeanX.DataBean> list;

    public NewGrouplistTimeAdapter(Activity context, List<CheapGroup.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
        // A single LinearLayoutHelper is reused for each onCreateLayoutHelper call.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public NewGrouplistTimeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching, then passed through the scale helper before its
        // views are bound.
        return new NewGrouplistTimeAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.newgroup_list_time_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(NewGrouplistTimeAdapter.ViewHolder holder, final int position) {
        // The bean and position are final because the anonymous callbacks below capture them.
        final CheapGroup.DataBeanX.DataBean dataBean = list.get(position);
        // Logs every bind at error level with the row's status.
        Log.e("onBindViewHolder: ", "dataBean.getGroup_status()" + dataBean.getGroup_status());
        GlideLoader.getInstance().get(context, dataBean.getMain_file(), holder.pic, 7, R.mipmap.a251x179, R.mipmap.a251x179);
        holder.name.setText(dataBean.getHouse_name());
        holder.money.setText(MoneyUtils.setMoney2(dataBean.getGroup_price() + "元/㎡", 0.65f));
        holder.time.settext("后截止");
        // The count comes from getGroup_size_num, not a group_num field as in MyGroupAdapter.
        holder.number.setText(MoneyUtils.setMiddleRedColor(context, "已报名" + dataBean.getGroup_size_num() + "人", 3, 1, R.color.s42));
        if (1 == dataBean.getGroup_status()) {
            holder.state.setText("已开团");
            holder.state.setBackgroundColor(context.getResources().getColor(R.color.red));

            // Zero or negative shelf_time shows a zeroed timer and starts no countdown.
            if (dataBean.getShelf_time() > 0) {
                CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                    @Override
                    public void onService(CountDownService countDownService) {
                        Log.e("onBindViewHolder: ", " dataBean.getGroup_status()" + dataBean.getGroup_status() + "position" + position);
                        // For group id 15 and shelf_time 3600, the key ends in "grouplist153600"
                        // and the duration is 3600*1000L = 3600000. The "grouplist" part keeps
                        // these keys apart from the "mygr" keys MyGroupAdapter builds for the same
                        // group.
                        countDownService.countDown(BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name) + "grouplist" + dataBean.getHouse_group_id() + dataBean.getShelf_time(), dataBean.getShelf_time() * 1000L, new CountDownService.OnTimerStateCallBack() {
                            @Override
                            public void onTimerState(boolean b) throws Exception {
                                // Only a false state posts GrouRefresh(1) to the default EventBus.
                                if (!b) {
                                    EventBus.getDefault().post(new GrouRefresh(1));
                                }
                            }
                        });

                        // The tag must be the same string passed to countDown above, so any change
                        // to the key format has to be made in both places.
                        holder.time.setTimerTag(BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name) + "grouplist" + dataBean.getHouse_group_id() + dataBean.getShelf_time());
                    }
                });
            } else {
                holder.time.onTime("0", "00", "00", "00");
            }

        } else if (dataBean.getGroup_status() == 0) {
            holder.state.setText("即将开团");
            holder.state.setBackgroundColor(context.getResources().getColor(R.color.blue));

            if (dataBean.getShelf_time() > 0) {
                CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                    @Override
                    public void onService(CountDownService countDownService) {
                        Log.e("onBindViewHolder: ", " dataBean.getGroup_status()" + dataBean.getGroup_status() + "position" + position);
                        countDownService.countDown(BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name) + "grouplist" + dataBean.getHouse_group_id() + dataBean.getShelf_time(), dataBean.getShelf_time() * 1000L, new CountDownService.OnTimerStateCallBack() {
                            @Override
                            public void onTimerState(boolean b) throws Exception {
                                if (!b) {
                                    EventBus.getDefault().post(new GrouRefresh(1));
                                }
                            }
                        });

                        holder.time.setTimerTag(BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name) + "grouplist" + dataBean.getHouse_group_id() + dataBean.getShelf_time());

                    }
                });
            } else {
                holder.time.onTime("0", "00", "00", "00");
            }


        } else {
            holder.state.setText("已结束");
            holder.state.setBackgroundColor(context.getResources().getColor(R.color.gray));
            holder.time.onTime("0", "00", "00", "00");
        }


        // Rebinding replaces the listener, so the tap always uses this row's current bean; the id
        // is sent as a String extra under "id".
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()) {
                    context.startActivity(new Intent(context, GroupActivity.class).putExtra("id", dataBean.getHouse_group_id() + ""));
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
        // One view type for all rows, since they share a single layout.
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.newgroup_list_item_name)
        TextView name;
        @BindView(R.id.newgroup_list_item_pic)
        ImageView pic;
        @BindView(R.id.newgroup_list_item_number)
        TextView number;
        @BindView(R.id.newgroup_list_item_time)
        GroupRushView time;
        @BindView(R.id.newgroup_list_item_money)
        TextView money;
        @BindView(R.id.newgroup_list_item_state)
        TextView state;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Clearing happens before copying, so passing this.list itself leaves it empty, and a null
     * argument throws only after the clear.
     */
    public void setData(List<CheapGroup.DataBeanX.DataBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list and redraws all rows via notifyDataSetChanged.
     */
    public void addData(List<CheapGroup.DataBeanX.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
