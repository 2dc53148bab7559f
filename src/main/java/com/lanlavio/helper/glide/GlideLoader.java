package com.lanlavio.helper.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;

/**
 * Image loading through Glide. Sizes (corner radii) are in pixels of the 720-px design, scaled by
 * the screen helper.
 */
public class GlideLoader {

    private static GlideLoader instance;

    private int placeholder;
    private int error;
    private boolean gifLoad;

    public static synchronized GlideLoader getInstance() {
        if (instance == null) {
            instance = new GlideLoader();
        }
        return instance;
    }

    /**
     * The placeholder and error images of the loads that name none.
     */
    public void init(int placeholder, int error) {
        this.placeholder = placeholder;
        this.error = error;
    }

    /**
     * true: animated images play; false: they show their first frame.
     */
    public void setGifLoad(boolean gifLoad) {
        this.gifLoad = gifLoad;
    }

    public void loadImgGifId(Context context, int gifRes, ImageView imageView) {
        Glide.with(context).asGif().load(gifRes).into(imageView);
    }

    public void get(Context context, String url, ImageView imageView) {
        load(context, url, imageView, 0, placeholder, error);
    }

    /**
     * value is a placeholder image (also shown on error), or, when it is no resource id, a corner
     * radius.
     */
    public void get(Context context, String url, ImageView imageView, int value) {
        if ((value & 0xff000000) == 0) {
            load(context, url, imageView, value, placeholder, error);
        } else {
            load(context, url, imageView, 0, value, value);
        }
    }

    public void get(Context context, String url, ImageView imageView, int placeholder, int error) {
        load(context, url, imageView, 0, placeholder, error);
    }

    public void get(Context context, String url, ImageView imageView, int radius, int placeholder, int error) {
        load(context, url, imageView, radius, placeholder, error);
    }

    private void load(Context context, String url, ImageView imageView, int radius, int placeholder, int error) {
        RequestManager manager = Glide.with(context);
        RequestBuilder<?> builder = gifLoad ? manager.load(url) : manager.asBitmap().load(url);
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(error);
        if (radius > 0) {
            options = options.transform(new CenterCrop(),
                    new RoundedCorners(ScaleScreenHelperFactory.getInstance().getWidthHeight(radius)));
        }
        builder.apply(options).into(imageView);
    }
}
