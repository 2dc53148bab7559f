/*
 * Shows one avatar cell per member inside a vlayout DelegateAdapter, laid out by a five-column
 * GridLayoutHelper. Each cell is inflated from its layout, passed through
 * ScaleScreenHelperFactory, and bound by ButterKnife. The avatar is then loaded with GlideLoader
 * from the member at the same position. The member list is the one passed to the constructor, so
 * the item count and binding both read that list directly.
 */
package com.lanlavio.pyf.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.GroupDetail;

import java.util.List;

/**
 * Grid of member avatars, five per row, one cell per entry in members.
 */
public class GroupPersonView extends DelegateAdapter.Adapter<GroupPersonView.ViewHolder> {

    private Activity activity;
    private GridLayoutHelper layoutHelper;
    private List<GroupDetail.DataBean.AttachBean> members;

    public GroupPersonView(Activity activity, List<GroupDetail.DataBean.AttachBean> members) {
        this.activity = activity;
        // Five columns with zero padding, so the avatars sit edge to edge within the section.
        layoutHelper = new GridLayoutHelper(5);
        layoutHelper.setPadding(0, 0, 0, 0);
        // The list reference is stored, not copied. Any later change to it must be followed by the
        // usual RecyclerView notify calls.
        this.members = members;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    @Override
    public GroupPersonView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        return new GroupPersonView.ViewHolder(
                ScaleScreenHelperFactory.getInstance().loadViewGroup(
                        (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.group_time_people_list, parent, false)));
    }

    @Override
    public void onBindViewHolder(GroupPersonView.ViewHolder holder, int position) {
        // The position indexes members directly, so getItemCount must match the list size for this
        // lookup to stay in range.
        final GroupDetail.DataBean.AttachBean member = members.get(position);
        // Unlike the detail adapter, this call passes no placeholder image.
        GlideLoader.getInstance().get(activity, member.getAvatar(), holder.pic);
    }

    @Override
    public int getItemCount() {
        // An empty list gives a section with no cells.
        return members.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every cell uses the fixed view type 5.
        return 5;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.group_time_people_pic)
        RoundedImageView pic;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
