/*
 * Feeds banner entries to a youth Banner carousel, one image page per entry. Each page loads its
 * picture through GlideLoader. Depending on the entry's type, the page gets a click handler that
 * first reports the click with BannerClickPost and opens a screen only from that request's
 * onSuccess. Type 1 opens HouseDetailsActivity and type 2 opens GroupActivity, both with the
 * entry's content as "id". Type 3 opens WebActivity2 with the title and adv_id.
 */
package com.lanlavio.pyf.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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

public class FindCheapAdapter extends BannerAdapter<HomeIndex.DataBean.BannerBean, FindCheapAdapter.BannerViewHolder> {

    public FindCheapAdapter(List<HomeIndex.DataBean.BannerBean> data) {
        super(data);
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflated from the parent's context, since this adapter keeps no Context of its own.
        return new BannerViewHolder(ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_find_cheap_one, parent, false)));
    }

    @Override
    public void onBindView(BannerViewHolder holder, HomeIndex.DataBean.BannerBean data, int position, int size) {
        // The image is loaded into the recycled ImageView on every bind, so a page always shows
        // the file of the entry it currently holds.
        GlideLoader.getInstance().get(holder.imageView.getContext(), data.getFile(), holder.imageView, R.mipmap.a632x290);
        // report the click first, then open the target for the banner type
        if (data.getType() == 1) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The navigation sits inside the callback, so a click whose report does not
                    // reach onSuccess opens nothing.
                    final BannerClickPost post = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
                        @Override
                        public void onSuccess(String t, int id, CheckVerBean m) throws Exception {

                            holder.imageView.getContext().startActivity(new Intent(holder.imageView.getContext(), HouseDetailsActivity.class).putExtra("id", data.getContent()));
                        }
                    });

                    // adv_id is sent as text; an id of 42 becomes "42".
                    post.adv_id = data.getAdv_id() + "";

                    post.execute(false);
                }
            });

        } else if (data.getType() == 2) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    final BannerClickPost post = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
                        @Override
                        public void onSuccess(String t, int id, CheckVerBean m) throws Exception {

                            // Same flow as type 1, but the content value goes to GroupActivity
                            // instead of the house details screen.
                            holder.imageView.getContext().startActivity(new Intent(holder.imageView.getContext(), GroupActivity.class).putExtra("id", data.getContent()));
                        }
                    });

                    post.adv_id = data.getAdv_id() + "";

                    post.execute(false);
                }
            });
        } else if (data.getType() == 3) {
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    final BannerClickPost post = new BannerClickPost(new AsyCallBack<CheckVerBean>() {
                        @Override
                        public void onSuccess(String t, int id, CheckVerBean m) throws Exception {

                            // Unlike types 1 and 2, this call passes the title and adv_id rather
                            // than the content field.
                            WebActivity2.startActivitys(holder.imageView.getContext(), data.getTitle(), data.getAdv_id() + "");
                        }
                    });

                    post.adv_id = data.getAdv_id() + "";

                    post.execute(false);

                }
            });
        } else {
            // Holders are reused across pages, so clearing the listener stops an entry of another
            // type from keeping the click handler set for a previous page.
            holder.imageView.setOnClickListener(null);
        }
    }

    /**
     * Package-private inner class; it binds from itemView, which super(view) has just set to view.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.findcheap_image)
        ImageView imageView;

        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, itemView);
        }
    }

}
