/*
 * Supplies the pages of a banner carousel from a list of BannerBean items. onCreateHolder inflates
 * and screen-scales one page layout, and onBindView loads the item's image and picks a click
 * action from its type. On click it reports the banner's adv_id through BannerClickPost and, only
 * when that call succeeds, opens a house detail, a group page or a web page. Items whose type is
 * not 1, 2 or 3 get no click action.
 */
package com.lanlavio.pyf.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class HomeBannertypeAdapter extends BannerAdapter<HomeIndex.DataBean.BannerBean, HomeBannertypeAdapter.BannerViewHolder> {

    public HomeBannertypeAdapter(List<HomeIndex.DataBean.BannerBean> data) {
        super(data);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the banner adapter can attach the page itself; the
        // cast relies on the layout's root being a ViewGroup.
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_banner_one, parent, false);
        // The ScaleScreenHelperFactory pass adjusts the inflated views before the holder
        // constructor binds its image view.
        return new BannerViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup(viewGroup));
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeIndex.DataBean.BannerBean data, int position, int size) {
        GlideLoader.getInstance().get(holder.imageView.getContext(),data.getFile(),holder.imageView, R.mipmap.a632x290, R.mipmap.a632x290);

        if (data.getType() == 1) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigation sits inside onSuccess, so a click whose report does not succeed
                    // leaves the user on the current screen; for type 1 the content field becomes
                    // the house id extra.
                    BannerClickPost bannerClickPost = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
                        @Override
                        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
                            holder.imageView.getContext().startActivity(new Intent(holder.imageView.getContext(), HouseDetailsActivity.class).putExtra("id", data.getContent()));
                        }
                    }) ;
                    // Concatenating with an empty string turns adv_id into the String the request
                    // field holds, e.g. an id of 57 becomes "57".
                    bannerClickPost.adv_id = "" + data.getAdv_id() ;
                    bannerClickPost.execute(false);
                }
            });
        } else if (data.getType() == 2) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BannerClickPost bannerClickPost = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
                        @Override
                        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
                            // Type 2 passes the same content value, here as the id extra for
                            // GroupActivity.
                            holder.imageView.getContext().startActivity(new Intent(holder.imageView.getContext(), GroupActivity.class).putExtra("id", data.getContent()));
                        }
                    }) ;
                    bannerClickPost.adv_id = "" + data.getAdv_id() ;
                    bannerClickPost.execute(false);
                }
            });
        } else if(data.getType() == 3){
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BannerClickPost bannerClickPost = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
                        @Override
                        public void onSuccess(String toast, int type, CheckVerBean checkVerBean) throws Exception {
                            // Type 3 opens the web page with the banner's title and its adv_id as
                            // a string, not its content.
                            WebActivity2.startActivitys(holder.imageView.getContext(),data.getTitle(), "" + data.getAdv_id());
                        }
                    }) ;
                    bannerClickPost.adv_id = "" + data.getAdv_id() ;
                    bannerClickPost.execute(false);
                }
            });
        }else{
            // Holders are reused across pages, so an item of any other type must drop a listener
            // that an earlier item may have set.
            holder.imageView.setOnClickListener(null);
        }
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled in by ButterKnife.bind in the constructor below.
         */
        @BindView(R.id.homebanner_type_pic)
        ImageView imageView;

        public BannerViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

}
