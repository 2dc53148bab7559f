/*
 * Fragment-side set of the same three AsyViewDefault state layouts: no_http for retry,
 * dialog_loading for progress and empty_http for empty results. Unlike AsyActivityView, the
 * loading layout is centred and passed to the ScaleScreenHelper, and the empty layout can fill a
 * second text line and leaves the refresh text as inflated. Every tree fills its RelativeLayout
 * parent and is cast to ViewGroup.
 */
package com.lanlavio.pyf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlavio.helper.glide.GlideLoader;
import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.scale.ScaleScreenHelper;
import com.lanlavio.helper.view.asy.AsyViewDefault;
import com.lanlavio.helper.view.asy.AsyViewLayout;
import com.lanlavio.pyf.R;

/***
 * 描述：异步loading
 */
public class AsyFragmentView extends AsyViewDefault {

    public AsyFragmentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ViewGroup onCreateRefresh(LayoutInflater inflater, AsyViewLayout.AsyList asyList) {
        View viewGroup = View.inflate(getContext(), R.layout.no_http, null);
        viewGroup.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Any tap on this layout calls the inherited refresh().
        viewGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        final ScaleScreenHelper scaleScreenHelper = ScaleScreenHelperFactory.getInstance();
        scaleScreenHelper.loadViewGroup((ViewGroup) viewGroup);
        return (ViewGroup) viewGroup;
    }

    @Override
    protected ViewGroup onCreateUpload(LayoutInflater inflater, AsyViewLayout.AsyList asyList) {
        View viewGroup = inflater.inflate(R.layout.dialog_loading, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // CENTER_IN_PARENT is added on top of the MATCH_PARENT size, placing the loading layout in
        // the middle of a RelativeLayout parent.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        viewGroup.setLayoutParams(layoutParams);
        ImageView img = viewGroup.findViewById(R.id.iv);
        // The iloading drawable plays as a GIF in the iv image.
        GlideLoader.getInstance().loadImgGifId(getContext(), R.drawable.iloading, img);
        final ScaleScreenHelper scaleScreenHelper = ScaleScreenHelperFactory.getInstance();
        scaleScreenHelper.loadViewGroup((ViewGroup) viewGroup);
        return (ViewGroup) viewGroup;
    }

    @Override
    protected ViewGroup onCreateNothing(LayoutInflater inflater, AsyViewLayout.AsyList asyList) {
        View viewGroup = View.inflate(getContext(), R.layout.empty_http, null);
        ImageView empty_iv = viewGroup.findViewById(R.id.empty_iv);
        TextView empty_tv_1 = viewGroup.findViewById(R.id.empty_tv_1);
        TextView empty_tv_2 = viewGroup.findViewById(R.id.empty_tv_2);
        TextView empty_tv_refresh = viewGroup.findViewById(R.id.empty_tv_refresh);
        // Entries 0 and 1 of asyList.list fill the image and the first line, so both must exist.
        empty_iv.setImageResource(asyList.list.get(0));
        empty_tv_1.setText(asyList.list.get(1));
        // A third entry is optional: with list size 3, entry 2 fills empty_tv_2; with size 2 that
        // view keeps the text from its layout.
        if (asyList.list.size() > 2) {
            empty_tv_2.setText(asyList.list.get(2));
        }
        viewGroup.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        final ScaleScreenHelper scaleScreenHelper = ScaleScreenHelperFactory.getInstance();
        scaleScreenHelper.loadViewGroup((ViewGroup) viewGroup);
        return (ViewGroup) viewGroup;
    }
}
