/*
 * Lays out video entries from VideoList.DataBeanX.DataBean in a two-column vlayout grid, with a
 * scaled left padding. The list held in videoList drives the count and binding. setData replaces
 * its contents and addData appends to it, each with a full notifyDataSetChanged. Tapping a cell
 * starts the video detail screen and passes it the whole bean.
 */
package com.lanlavio.pyf.adapter;

import android.app.Activity;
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
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.VideoDetailsActivity;
import com.lanlavio.pyf.entity.VideoList;

import java.util.List;

public class RobListView extends DelegateAdapter.Adapter<RobListView.ViewHolder> {
    private Activity activity;
    private GridLayoutHelper layoutHelper;
    /**
     * The list passed to the constructor is stored as is, so setData and addData change the
     * caller's list.
     */
    private List<VideoList.DataBeanX.DataBean> videoList;

    public RobListView(Activity activity, List<VideoList.DataBeanX.DataBean> data) {
        this.activity = activity;
        // 两列网格
        layoutHelper = new GridLayoutHelper(2);
        // Only the left edge gets padding, 36 units converted by getWidthHeight. The other three
        // sides are zero.
        layoutHelper.setPadding(ScaleScreenHelperFactory.getInstance().getWidthHeight(36),0,0,0);
        this.videoList = data;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new
                ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_rob_list, parent, false)));
    }

    @Override
    public int getItemCount() {
        return  videoList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // position indexes straight into videoList, so the list must only change through setData,
        // addData or with a notify call.
        VideoList.DataBeanX.DataBean bean = videoList.get(position);
        GlideLoader.getInstance().get(activity,bean.getVideofile(),holder.roblistPic,2);
        holder.roblistTitle.setText(bean.getVideo_manag_title());
        holder.roblistNumber.setText(bean.getVideo_num());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The bean itself is put in the intent under "bean". putExtra accepts it only
                // because its type is Serializable or Parcelable, and the detail screen gets a
                // copy rather than this instance.
                activity.startActivity(new Intent(activity, VideoDetailsActivity.class).putExtra("bean",bean));
            }
        });
    }

    public void setData(List<VideoList.DataBeanX.DataBean> list) {
        // clear() runs first, so passing the same list object that videoList refers to would leave
        // the grid empty.
        videoList.clear();
        videoList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(List<VideoList.DataBeanX.DataBean> list) {
        // Appends to the end. The whole grid is then redrawn, not just the added cells.
        videoList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // 区分出类型
        return 5;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.roblist_pic)
        ImageView roblistPic;
        @BindView(R.id.roblist_number)
        TextView roblistNumber;
        @BindView(R.id.roblist_title)
        TextView roblistTitle;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
