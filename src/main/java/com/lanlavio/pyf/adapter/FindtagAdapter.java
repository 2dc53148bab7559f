/*
 * Builds tag chips for a flow layout from OwneTypeBean items and swaps each chip's background
 * between two image sources as it is selected or deselected. getView makes a fixed-size TextView
 * for each item. onSelected and unSelected first set isChoose on that item in mTagDatas, then load
 * chosenImage or unchosenImage as a bitmap with Glide. Loading is asynchronous, so each callback
 * rechecks isChoose, and a late image from an earlier state cannot overwrite the current one.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.NewFindBean;
import com.lanlavio.pyf.view.flowlayout.MyFlowLayout;
import com.lanlavio.pyf.view.flowlayout.MyTagAdapter;

import java.util.List;

public class FindtagAdapter extends MyTagAdapter<NewFindBean.DataBean.OwneTypeBean> {
    public Context context;
    public String chosenImage;
    public String unchosenImage;

    /**
     * choosed and nochoose are the image sources Glide loads for the selected and unselected
     * backgrounds.
     */
    public FindtagAdapter(Context context, List list, String choosed, String nochoose) {
        super(list);
        this.context = context;
        this.chosenImage = choosed;
        this.unchosenImage = nochoose;
    }

    @Override
    public View getView(MyFlowLayout parent, int position, NewFindBean.DataBean.OwneTypeBean o, int layer) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.tag_layout, null, false);
        // The size is 130 by 46 design units converted by the scale helper. The inflated view has
        // no parent, so these MarginLayoutParams are what let the margin call below take effect.
        ViewGroup.LayoutParams mLayoutParams = new ViewGroup.MarginLayoutParams(ScaleScreenHelperFactory.getInstance().getWidthHeight(130), ScaleScreenHelperFactory.getInstance().getWidthHeight(46));
        tv.setLayoutParams(mLayoutParams);
        ScaleScreenHelperFactory.getInstance().loadViewWidthHeight(tv, 130, 46);
        // Margins are given in design units and stored in the MarginLayoutParams set above.
        ScaleScreenHelperFactory.getInstance().loadViewMargin(tv, 0, 0, 18, 24);
        tv.setTextColor(context.getResources().getColor(R.color.s33));
        // find_nochoose is only the starting background, and a Glide callback replaces it once an
        // image arrives.
        tv.setBackgroundResource(R.mipmap.find_nochoose);
        tv.setGravity(Gravity.CENTER);
        // COMPLEX_UNIT_PX is used because the scale helper's result for 21 design units is applied
        // as pixels.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScaleScreenHelperFactory.getInstance().getSize(21));
        tv.setText(o.getCheap_name());
        // This is the last text color set, so the chip shows white text, not s33.
        tv.setTextColor(context.getResources().getColor(R.color.white));
        return tv;
    }


    @Override
    public void onSelected(int position, View view) {
        mTagDatas.get(position).isChoose = true;
        final TextView tv = (TextView) view;
        Glide.with(context).asBitmap().load(chosenImage).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // position is captured when the load starts. If the tag is deselected before the
                // bitmap arrives, isChoose is false and the chosen image is dropped.
                if (mTagDatas.get(position).isChoose)
                    tv.setBackground(new BitmapDrawable(bitmap));
            }
        });
    }

    @Override
    public void unSelected(int position, View view) {
        mTagDatas.get(position).isChoose = false;
        final TextView tv = (TextView) view;
        Glide.with(context).asBitmap().load(unchosenImage).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                // This mirrors onSelected: the unchosen image is applied only if the tag has not
                // been selected again in the meantime.
                if (!mTagDatas.get(position).isChoose)
                    tv.setBackground(new BitmapDrawable(bitmap));
            }
        });
    }
}
