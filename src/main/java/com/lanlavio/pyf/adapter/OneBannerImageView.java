/*
 * Shows one banner image as a single row in a vlayout DelegateAdapter and wires a tap on it
 * according to the banner's type. For types 1, 2 and 3 a tap first sends a BannerClickPost
 * carrying the banner's adv_id, and only that request's success callback opens the target screen;
 * any other type leaves the image with no tap action. The banner object given to the constructor
 * is the only data source for the row.
 */
package com.lanlavio.pyf.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.GroupActivity;
import com.lanlavio.pyf.activity.HouseDetailsActivity;
import com.lanlavio.pyf.activity.WebActivity2;
import com.lanlavio.pyf.conn.BannerClickPost;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.HomeIndex;

public class OneBannerImageView extends DelegateAdapter.Adapter<OneBannerImageView.ViewHolder> {
    private Activity activity;
    private LayoutHelper layoutHelper;
    private HomeIndex.DataBean.BannerBean banner;


    //轮播图顶部
    public OneBannerImageView( Activity context,HomeIndex.DataBean.BannerBean banner) {
        activity = context;
        layoutHelper = new LinearLayoutHelper();
        this.banner = banner;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OneBannerImageView.ViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(activity).inflate(R.layout.item_one_banner_image, parent, false)));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The picture is loaded from the banner's file value on every bind.
        GlideLoader.getInstance().get(activity,banner.getFile(),holder.pic1);

        // Type 1 opens HouseDetailsActivity with the banner's content as the "id" extra.
        if(banner.getType() == 1) {//跳转房源详情
            holder.pic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A new request is built per tap, so each click reports its own click and owns
                    // its own callback.
                    BannerClickPost p = new BannerClickPost(new AsyCallBack<CheckVerBean>(  ) {
                        @Override
                        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
                            // Navigation waits for the click report to succeed; if onSuccess is
                            // never called, the tap opens nothing.
                            activity.startActivity(new Intent(activity, HouseDetailsActivity.class).putExtra("id",banner.getContent()));
                        }
                    });
                    // adv_id is sent as text, e.g. an id of 42 becomes "42".
                    p.adv_id = banner.getAdv_id() + "";
                    p.execute(false);
                }
            });
        }else if(banner.getType() == 2){//跳转群
            // Type 2 opens GroupActivity, again with the content value as the "id" extra.
            holder.pic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BannerClickPost p = new BannerClickPost(new AsyCallBack<CheckVerBean>(  ) {
                        @Override
                        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
                            activity.startActivity(new Intent(activity, GroupActivity.class).putExtra("id",banner.getContent()));
                        }
                    });
                    p.adv_id = banner.getAdv_id() + "";
                    p.execute(false);

                }
            });
        }else  if(banner.getType() == 3){ //跳页面
            holder.pic1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BannerClickPost p = new BannerClickPost(new AsyCallBack<CheckVerBean>(  ) {
                        @Override
                        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
                            // Unlike types 1 and 2, the web screen gets the banner's title and
                            // adv_id, not its content.
                            WebActivity2.startActivitys(activity,banner.getTitle(),banner.getAdv_id()+"");
                        }
                    });
                    p.adv_id = banner.getAdv_id() + "";
                    p.execute(false);
                }
            });
        }else {
            // Clearing the listener matters because holders are reused; without it a listener set
            // by an earlier bind would still fire.
            holder.pic1.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Exactly one row, the single banner.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type shared by that one row.
        return 15;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.one_image)
        ImageView pic1;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
