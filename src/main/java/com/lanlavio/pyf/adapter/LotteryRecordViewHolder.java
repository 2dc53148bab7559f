/*
 * Feeds a vlayout DelegateAdapter with one row per bullet in a list shared with the caller, each
 * row showing a masked phone number and the bullet text. Rows are laid out linearly by the
 * adapter's own helper, and every row uses the same view type and layout.
 */
package com.lanlavio.pyf.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.lanlavio.pyf.entity.VideoBulletBean;
import com.lanlavio.pyf.utils.PhoneUtils;

import java.util.List;

//中奖纪录组件
public class LotteryRecordViewHolder extends DelegateAdapter.Adapter<LotteryRecordViewHolder.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    /**
     * Public and shared with the caller; getItemCount and onBindViewHolder read it directly, so a
     * null list throws as soon as the count is asked for.
     */
    public List<VideoBulletBean.DataBean.BulletBean> bullets;

    /**
     * The list is kept by reference, not copied. Edits to it, or to the public bullets, appear
     * only after the delegate is notified.
     */
    public LotteryRecordViewHolder(Activity activity, List<VideoBulletBean.DataBean.BulletBean> bulletBeans) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.bullets = bulletBeans;
    }

    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot stays false since RecyclerView adds the row itself; the tree passes through
        // loadViewGroup before the holder takes it.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_lottery_recoverd, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(layout));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final VideoBulletBean.DataBean.BulletBean itemBean = bullets.get(position);
        // The raw phone is never shown, because it goes through PhoneUtils.getAsteriskPhone first;
        // the content text is set as given.
        holder.lotteryPhone.setText(PhoneUtils.getAsteriskPhone(itemBean.getBullet_phone()));
        holder.lotteryContent.setText(itemBean.getBullet_conte());
    }

    @Override
    public int getItemCount() {
        return bullets.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is the same constant for every position, matching onCreateViewHolder, which
        // ignores viewType and always inflates the same row.
        return 7;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.lottery_phone)
        TextView lotteryPhone;
        @BindView(R.id.lottery_content)
        TextView lotteryContent;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
