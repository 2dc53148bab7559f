/*
 * Supplies one fixed card to a vlayout DelegateAdapter, laid out by its own linear helper. The
 * card shows the picture, title and viewer count of the single broadcast bean given at
 * construction. Tapping it opens broadcast.url when a fixed app package is installed, and
 * otherwise shows a toast asking the user to download the app.
 */
package com.lanlavio.pyf.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.util.UtilToast;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.RobCheap;
import com.lanlavio.pyf.utils.Utils;

public class JumpDouYinView extends DelegateAdapter.Adapter<JumpDouYinView.ViewHolder> {

    private Activity activity;
    private LayoutHelper layoutHelper;
    private RobCheap.BroadcastBean broadcast;

    public JumpDouYinView(Activity activity, RobCheap.BroadcastBean broadcast) {
        this.activity = activity;
        layoutHelper = new LinearLayoutHelper();
        this.broadcast = broadcast;
    }

    @NonNull
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item itself, and parent only
        // supplies layout params; the inflated tree goes through the scale helper's loadViewGroup
        // before being wrapped.
        ViewGroup layout = (ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_iump_douyin_image, parent, false);
        return new ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(layout));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Everything comes from the one broadcast bean, so position is ignored; the click listener
        // is set again on every bind, which suits recycled holders.
        GlideLoader.getInstance().get(activity, broadcast.picture, holder.douyinPic);
        holder.douyinName.setText(broadcast.live_title);
        holder.douyinNumber.setText(broadcast.viewe_number);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The package check alone decides whether to launch; broadcast.url is parsed into
                // the intent's data on each click, so it reflects the bean as it is at click time.
                if (Utils.checkAppInstalled(activity, "com.ss.android.ugc.aweme")) {
                    final Intent intent = new Intent();
                    intent.setData(Uri.parse(broadcast.url));
                    activity.startActivity(intent);
                } else {
                    UtilToast.show("请下载抖音App");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one item, whatever the bean holds, so this adapter takes exactly one row in the
        // delegate's list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 8;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.douyin_pic)
        ImageView douyinPic;
        @BindView(R.id.douyin_number)
        TextView douyinNumber;
        @BindView(R.id.douyin_name)
        TextView douyinName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
