/*
 * Shows a list of group entries as single-column rows inside a vlayout DelegateAdapter.
 * onBindViewHolder fills each row from the shared list, picks the status label and colour, and for
 * open groups with time left starts a timer in CountDownService. The timer's key is also set on
 * the row's GroupRushView, and its finish posts a GrouRefresh event. Tapping a row opens
 * GroupActivity with the group id.
 */
package com.lanlavio.pyf.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.lanlavio.pyf.entity.GroupList;
import com.lanlavio.pyf.eventbus.GrouRefresh;
import com.lanlavio.pyf.utils.MoneyUtils;
import com.lanlavio.pyf.utils.Utils;
import com.lanlavio.pyf.view.GroupRushView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Rows of the user's groups in one column, read from the public list that setData and addData
 * change in place.
 */
public class MyGroupAdapter extends DelegateAdapter.Adapter<MyGroupAdapter.ViewHolder> {
    /**
     * Used to inflate rows, load images, read resources and start activities; the constructor only
     * accepts an Activity, so startActivity here runs from an activity context.
     */
    private Context context;
    private LayoutHelper layoutHelper;
    /**
     * The constructor keeps the caller's list object, so the caller and this adapter see the same
     * contents and every change made by setData or addData.
     */
    public List<GroupList.DataBeanX.DataBean> list;

    public MyGroupAdapter(Activity context, List<GroupList.DataBeanX.DataBean> list) {
        this.context = context;
        this.list = list;
        // One helper is created per adapter and handed back on every onCreateLayoutHelper call.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public MyGroupAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the inflated
        // root goes through the scale helper before the holder binds its views.
        return new MyGroupAdapter.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.mygroup_list_time_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(MyGroupAdapter.ViewHolder holder, int position) {
        // position must be within list.size(); the bean is captured by the timer and click
        // callbacks below.
        GroupList.DataBeanX.DataBean dataBean = list.get(position);

        GlideLoader.getInstance().get(context, dataBean.getMain_file(), holder.pic, 7, R.mipmap.a251x179, R.mipmap.a251x179);
        holder.name.setText(dataBean.getGroup_name());
        holder.money.setText(MoneyUtils.setMoney2(dataBean.getGroup_price() + "元/㎡",0.65f));
        holder.time.settext("后截止");
        holder.number.setText(MoneyUtils.setMiddleRedColor(context, "已报名" + dataBean.getGroup_num() + "人", 3,  1, R.color.s42));
        // Only status 2 (open) and 3 (ended) touch the state label and timer; any other status
        // leaves both views as this holder last showed them.
        if (2 == dataBean.getStatus()){
            holder.state.setText("进行中");
            holder.state.setBackgroundColor(context.getResources().getColor(R.color.red));
            // A shelf_time of zero or less shows a zeroed timer instead of starting one.
            if (dataBean.shelf_time>0){

                // The timer work runs inside the service callback. The key joins the app name,
                // "mygr", house_group_id and shelf_time, and the same string must be passed to
                // setTimerTag so the view matches its timer. The duration is shelf_time*1000L,
                // computed as a long so large values do not overflow int: 90 becomes 90000.
                CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                    @Override
                    public void onService(CountDownService countDownService) {
                        countDownService.countDown(BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name)+"mygr" + dataBean.house_group_id + dataBean.shelf_time, dataBean.shelf_time*1000L, new CountDownService.OnTimerStateCallBack() {
                            @Override
                            public void onTimerState(boolean b) throws Exception {
                                // A false state posts GrouRefresh(1) on the default EventBus for
                                // whichever subscriber reloads the list.
                                if (!b){
                                    EventBus.getDefault().post(new GrouRefresh(1));
                                }
                            }
                        });

                        holder.time.setTimerTag(BaseApplication.INSTANCE.getBaseContext().getResources().getString(R.string.app_name)+"mygr" + dataBean.house_group_id + dataBean.shelf_time);
                    }
                });
            }else {
                holder.time.onTime("0","00","00","00");
            }

        }else if (3==dataBean.getStatus()){
            holder.state.setText("已结束");
            holder.state.setBackgroundColor(context.getResources().getColor(R.color.gray));
            holder.time.onTime("0","00","00","00");
        }

        // The listener is replaced on every bind, so a recycled holder always opens the group it
        // now shows; notFastClick gates repeated taps, and the id is sent as a String extra under
        // "id".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.notFastClick()){
                    context.startActivity(new Intent(context, GroupActivity.class).putExtra("id", dataBean.house_group_id + ""));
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
        // Every row has the same view type, since all rows use one layout.
        return 1;
    }

    /**
     * ButterKnife.bind fills the annotated fields through the generated binding class, which
     * throws if an id is missing from the layout.
     */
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
     * Clearing comes first, so passing this adapter's own list object empties it and nothing is
     * added back; a null argument throws from addAll after the list is already cleared.
     */
    public void setData(List<GroupList.DataBeanX.DataBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends to the shared list and then redraws every row, not just the new ones.
     */
    public void addData(List<GroupList.DataBeanX.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
