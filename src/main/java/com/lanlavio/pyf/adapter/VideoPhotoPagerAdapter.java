/*
 * Feeds a ViewPager one zoomable PhotoView page per image string in mlist. Each image loads
 * through GlideLoader with a200x200 as both the placeholder and the error image. Pages are
 * inflated on demand and added to the container. The page view itself is returned as the key,
 * which isViewFromObject matches by identity and destroyItem removes. Tapping a photo finishes the
 * host activity.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.activity.BaseActivity;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class VideoPhotoPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<String> mlist;

    public VideoPhotoPagerAdapter(List<String> mlist, Context context){
        this.mlist = mlist;
        this.mContext = context;
    }
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = View.inflate(mContext, R.layout.vider_item_photo,null);
        ScaleScreenHelperFactory.getInstance().loadViewGroup((ViewGroup) view);
        PhotoView photoView = view.findViewById(R.id.img_photo);
        photoView.setVisibility(View.VISIBLE);
        GlideLoader.getInstance().get(mContext,mlist.get(position),photoView,R.mipmap.a200x200,R.mipmap.a200x200);
        photoView.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                ((BaseActivity)mContext).finish();
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The key is the page View returned by instantiateItem, so it is removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mlist.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view==o;
    }
}
