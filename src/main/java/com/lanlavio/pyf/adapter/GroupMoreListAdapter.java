/*
 * Supplies one linearly stacked vlayout section of group-deal rows. Each row shows an image, a
 * title, up to three coloured tags and a countdown, and tapping a row opens GroupActivity with the
 * row's goods id. setData replaces the rows and addData extends them, and each call is followed by
 * a full redraw. A countdown callback that reports false posts a GrouRefresh event on EventBus.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.lanlavio.pyf.view.GroupCheapTimeView;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class GroupMoreListAdapter extends DelegateAdapter.Adapter<GroupMoreListAdapter.ViewHolder> {
    private Context context;
    public List<CheapGroup.DataBean> list;
    private LayoutHelper layoutHelper;

    public GroupMoreListAdapter(Context context, List<CheapGroup.DataBean> list) {
        this.context = context;
        // The caller's list is kept, not copied, so setData and addData change that same list.
        this.list = list;
        // One helper is created per adapter and returned for every layout request.
        layoutHelper = new LinearLayoutHelper();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public GroupMoreListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to the parent, then scaled by
        // ScaleScreenHelperFactory before the holder binds its views.
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(context).inflate(R.layout.group_three_list_items, parent, false)));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports view type 3, so all rows share one holder pool.
        return 3;
    }

    public void setData(List<CheapGroup.DataBean> list) {
        // Clearing before addAll keeps the same list object. Passing this adapter's own list
        // leaves it empty, because it is cleared before it is copied.
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public void addData(List<CheapGroup.DataBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final CheapGroup.DataBean dataBean = list.get(position);
        GlideLoader.getInstance().get(context, dataBean.getMain_file(), holder.groupThreePic, R.mipmap.a210x170);
        holder.groupThreeTitle.setText(dataBean.getHouse_name());
        holder.time.setState(dataBean.status);

        // If the up-shelf time is zero or negative, no service is started and the view shows all
        // zeros.
        if (dataBean.getUp_shelf_time() > 0) {
            CountDownService.StartService(new CountDownService.OnServiceCallBack() {
                @Override
                public void onService(CountDownService countDownService) {
                    // The timer key is "grouptime" plus the goods id, for example grouptime42 for
                    // id 42. The same key is passed to setTimerTag so the view follows that timer.
                    // The time is multiplied by 1000, so 90 is passed as 90000.
                    countDownService.countDown("grouptime" + dataBean.getHouse_goods_id(), dataBean.getUp_shelf_time() * 1000, new CountDownService.OnTimerStateCallBack() {
                        @Override
                        public void onTimerState(boolean b) throws Exception {
                            // CheapGroupFragment answers GrouRefresh by rerunning its banner
                            // request, which rebuilds the whole page.
                            if (!b)
                                EventBus.getDefault().post(new GrouRefresh(0));
                        }
                    });
                    holder.time.setTimerTag("grouptime" + dataBean.getHouse_goods_id());
                }
            });
        } else {
            holder.time.onTime("00", "00", "00", "00");
        }

        // Holders are recycled, so the previous row's tags are removed before the new ones are
        // added.
        holder.tag.removeAllViews();
        for (int j = 0; j < dataBean.getHouse_tag_id().size(); j++) {
            // Only the first three tags get a view; any later tags are skipped.
            if (j < 3) {
                TextView tag = new TextView(context);
                tag.setBackgroundResource(R.drawable.solid_white_bb_stroke_corner2);
                tag.setText(dataBean.getHouse_tag_id().get(j).getName());
                // The colour is a comma-separated "r,g,b" string. For example, "255,128,0" gives
                // Color.rgb(255, 128, 0), which is used for both the text and the border.
                int color = Color.rgb(Integer.parseInt(dataBean.getHouse_tag_id().get(j).colour.split(",")[0]), Integer.parseInt(dataBean.getHouse_tag_id().get(j).colour.split(",")[1]), Integer.parseInt(dataBean.getHouse_tag_id().get(j).colour.split(",")[2]));
                tag.setTextColor(color);
                ScaleScreenHelperFactory.getInstance().loadViewSize(tag, 19);
                ScaleScreenHelperFactory.getInstance().loadViewPadding(tag, 15, 0, 15, 0);
                // This must come before the margin line: addView gives the tag default
                // LinearLayout.LayoutParams, and before that call getLayoutParams returns null.
                // mutate gives this tag its own drawable, so the stroke colour does not spread to
                // other views that use the same background.
                holder.tag.addView(tag);
                ((GradientDrawable) tag.getBackground().mutate()).setStroke(1, color);
                ((LinearLayout.LayoutParams) tag.getLayoutParams()).setMargins(0, 0, ScaleScreenHelperFactory.getInstance().getWidthHeight(10), 0);
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id extra is sent as a String built from the goods id.
                context.startActivity(new Intent(context, GroupActivity.class).putExtra("id", "" + dataBean.getHouse_goods_id()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_three_pic)
        RoundedImageView groupThreePic;
        @BindView(R.id.group_three_title)
        TextView groupThreeTitle;
        @BindView(R.id.group_three_tab)
        LinearLayout tag;
        @BindView(R.id.group_three_time)
        GroupCheapTimeView time;
        @BindView(R.id.group_three_go)
        TextView groupThreeGo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
