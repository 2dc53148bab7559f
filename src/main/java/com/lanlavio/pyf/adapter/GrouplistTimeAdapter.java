/*
 * Lists discounted group entries, each showing a picture, name, countdown, reference price, a
 * count label and a state label, with the wording chosen by type. A row with a positive shelf time
 * registers a countdown with CountDownService under a key built from type and group id, then tags
 * the row's GroupRushView with that key. When the timer reports it is no longer running, a
 * GrouRefresh event is posted on EventBus. Tapping a row opens GroupActivity with the group id.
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
import com.lanlavio.helper.service.CountDownService;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.GroupActivity;
import com.lanlavio.pyf.entity.CheapGroup;
import com.lanlavio.pyf.eventbus.GrouRefresh;
import com.lanlavio.pyf.utils.MoneyUtils;
import com.lanlavio.pyf.utils.Utils;
import com.lanlavio.pyf.view.GroupRushView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GrouplistTimeAdapter extends DelegateAdapter.Adapter<GrouplistTimeAdapter.ViewHolder> {

    private LayoutHelper layoutHelper;
    private Context context;
    public List<CheapGroup.DataBeanX.DataBean> list;
    public String type; // "1" 可立即报名，其余为预告

    public GrouplistTimeAdapter(Context context, List<CheapGroup.DataBeanX.DataBean> list, String type) {
        this.context = context;
        this.type = type;
        this.list = list;
        layoutHelper = new LinearLayoutHelper();
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.group_list_time_items, parent, false)));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CheapGroup.DataBeanX.DataBean dataBean = list.get(position);
        GlideLoader.getInstance().get(context, dataBean.getMain_file(), holder.pic,R.mipmap.a251x179);
        holder.name.setText(dataBean.getHouse_name());
        // Only a positive shelf time starts a countdown; zero or less shows the fixed zero clock
        // set in the else branch.
        if (dataBean.getShelf_time() > 0) {
            CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                @Override
                public void onService(CountDownService countDownService) {
                    // The key joins "grouplist", type and the group id, so type "1" and id 42 give
                    // "grouplist142". The shelf time is multiplied by 1000L in long arithmetic, so
                    // 3600 becomes 3600000.
                    countDownService.countDown("grouplist" + type + dataBean.getHouse_group_id(), dataBean.getShelf_time() * 1000L, new CountDownService.OnTimerStateCallBack() {
                        @Override
                        public void onTimerState(boolean isRunning) throws Exception {
                            if (!isRunning) {
                                // The event carries 0 when type is "1" and 1 for any other type.
                                EventBus.getDefault().post(new GrouRefresh(type.equals("1") ? 0 : 1));
                            }
                        }
                    });
                    // Must match the key passed to countDown above.
                    holder.time.setTimerTag("grouplist" + type + dataBean.getHouse_group_id());
                }
            });
        } else {
            holder.time.onTime("0", "00", "00", "00");
        }


        holder.money.setText(MoneyUtils.setMoney3(dataBean.getGroup_price() + "元参考价", 0.75f));
        // Type "1" shows the closing suffix, the remaining-places count, the sign-up label and
        // home_list_tab. Any other type shows the opening suffix, the group size, the coming-soon
        // label and ingroup. Because "1".equals is used, a null type falls into the else branch.
        if ("1".equals(type)) {
            holder.time.settext("后截止");
            holder.number.setText("开团仅剩" + dataBean.getGroup_size_num() + "个名额");
            holder.state.setText("立即报名");
            holder.state.setBackgroundResource(R.mipmap.home_list_tab);
        } else {
            holder.time.settext("后开团");
            holder.number.setText(dataBean.getGroup_size_num() + "人开团");
            holder.state.setText("敬请期待");
            holder.state.setBackgroundResource(R.mipmap.ingroup);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // GroupActivity opens only when Utils.notFastClick returns true; a tap it rejects
                // does nothing.
                if (Utils.notFastClick()) {
                    // The id is passed as a String, built by concatenating it with "".
                    context.startActivity(new Intent(context, GroupActivity.class).putExtra("id", "" + dataBean.getHouse_group_id()));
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
        return 1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_list_item_name)
        TextView name;
        @BindView(R.id.group_list_item_pic)
        RoundedImageView pic;
        @BindView(R.id.group_list_item_number)
        TextView number;
        @BindView(R.id.group_list_item_time)
        GroupRushView time;
        @BindView(R.id.group_list_item_money)
        TextView money;
        @BindView(R.id.group_list_item_state)
        TextView state;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
