/*
 * Shows home banners as a carousel in a dialog that appears as soon as it is constructed and can
 * be cancelled by back, by an outside touch or by its close button. Each banner's image is loaded
 * through GlideLoader. Banner types 1, 2 and 3 get a click handler that first reports the click
 * with BannerClickPost and, when that succeeds, opens a house details screen, a group screen or a
 * web page. Banners of any other type get no click handler.
 */
package com.lanlavio.pyf.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.http.AsyCallBack;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.GroupActivity;
import com.lanlavio.pyf.activity.HouseDetailsActivity;
import com.lanlavio.pyf.activity.WebActivity2;
import com.lanlavio.pyf.conn.BannerClickPost;
import com.lanlavio.pyf.entity.CheckVerBean;
import com.lanlavio.pyf.entity.HomeIndex;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class HomeAdvDialog extends BaseDialog implements View.OnClickListener {
    private Banner banner;
    private ImageView close;

    public HomeAdvDialog(Context context, List<HomeIndex.DataBean.BannerBean> banners) {
        super(context);
        // Shown before the content view and banner are set up.
        show();
        setContentView(R.layout.dialog_home_adv);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        close = findViewById(R.id.homeadv_close);
        banner = findViewById(R.id.homeadv_banner);
        close.setOnClickListener(this);
        // The adapter is built over the banners list exactly as passed in.
        banner.setAdapter(new BannerImageAdapter<HomeIndex.DataBean.BannerBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeIndex.DataBean.BannerBean data, int position, int size) {
                GlideLoader.getInstance().get(context,data.getFile(),holder.imageView,2,R.mipmap.a720x380,R.mipmap.a720x380);
                // Each bind either sets or clears the image's listener, so a reused view never
                // keeps the action of the banner it showed before.
                if (data.getType()==1){

                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A tap first reports the click, and the screen is opened only from
                            // onSuccess.
                            BannerClickPost bannerClickPost = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
                                @Override
                                public void onSuccess(String message, int code, CheckVerBean bean) throws Exception {
                                    // The house details screen receives the banner's content as
                                    // its id extra.
                                    holder.imageView.getContext().startActivity(new Intent(holder.imageView.getContext(), HouseDetailsActivity.class).putExtra("id",data.getContent()));
                                }
                            });
                            // The id is sent as a string built by concatenation, so an id of 15
                            // becomes "15".
                            bannerClickPost.adv_id = ""+data.getAdv_id();
                            bannerClickPost.execute(false);
                        }
                    });
                }else if (data.getType()==2){

                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BannerClickPost bannerClickPost = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
                                @Override
                                public void onSuccess(String message, int code, CheckVerBean bean) throws Exception {
                                    // Group banners also pass their content as the id extra.
                                    holder.imageView.getContext().startActivity(new Intent(holder.imageView.getContext(), GroupActivity.class).putExtra("id",data.getContent()));
                                }
                            });
                            bannerClickPost.adv_id = ""+data.getAdv_id();
                            bannerClickPost.execute(false);
                        }
                    });
                }else if (data.getType()==3){

                    holder.imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            BannerClickPost bannerClickPost = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
                                @Override
                                public void onSuccess(String message, int code, CheckVerBean bean) throws Exception {
                                    // Web banners open with the banner's title and its adv_id
                                    // rather than its content.
                                    WebActivity2.startActivitys(holder.imageView.getContext(),data.getTitle(),""+data.getAdv_id());
                                }
                            });
                            bannerClickPost.adv_id = ""+data.getAdv_id();
                            bannerClickPost.execute(false);

                        }
                    });
                }else {
                    // Any other type leaves the image with no tap action.
                    holder.imageView.setOnClickListener(null);
                }

            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the close button is registered with this listener.
            case R.id.homeadv_close:
                dismiss();
                break;
        }
    }
}
