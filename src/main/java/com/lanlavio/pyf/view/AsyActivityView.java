/*
 * Supplies the layouts AsyViewDefault shows for its refresh, loading and empty states, built from
 * no_http, dialog_loading and empty_http. Each hook inflates a fresh tree, stretches it to fill a
 * RelativeLayout parent and returns it as a ViewGroup, so each layout's root must be a ViewGroup
 * or the cast fails.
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
import com.lanlavio.helper.view.asy.AsyView;
import com.lanlavio.helper.view.asy.AsyViewDefault;
import com.lanlavio.helper.view.asy.AsyViewLayout;
import com.lanlavio.pyf.R;

/***
 * 描述：异步loading
 */

@AsyView(upload = false)
public class AsyActivityView extends AsyViewDefault {

    public AsyActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected ViewGroup onCreateRefresh(LayoutInflater inflater, AsyViewLayout.AsyList asyList) {
        View viewGroup = View.inflate(getContext(), R.layout.no_http, null);
        viewGroup.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Tapping anywhere in the no_http layout calls the inherited refresh(), so the whole error
        // screen acts as a retry target.
        viewGroup.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                refresh();
            }
        });
        // The tree is handed to the shared ScaleScreenHelper before it is returned; the loading
        // layout below skips this step.
        final ScaleScreenHelper scaleScreenHelper = ScaleScreenHelperFactory.getInstance();
        scaleScreenHelper.loadViewGroup((ViewGroup) viewGroup);
        return (ViewGroup) viewGroup;
    }

    @Override
    protected ViewGroup onCreateUpload(LayoutInflater inflater, AsyViewLayout.AsyList asyList) {
        View viewGroup = inflater.inflate(R.layout.dialog_loading, null);
        viewGroup.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView img = viewGroup.findViewById(R.id.iv);
        // The iloading drawable is played in the iv image through GlideLoader's GIF loader.
        GlideLoader.getInstance().loadImgGifId(getContext(), R.drawable.iloading, img);
        return (ViewGroup) viewGroup;
    }

    @Override
    protected ViewGroup onCreateNothing(LayoutInflater inflater, AsyViewLayout.AsyList asyList) {
        View viewGroup = View.inflate(getContext(), R.layout.empty_http, null);
        ImageView empty_iv = viewGroup.findViewById(R.id.empty_iv);
        TextView empty_tv_1 = viewGroup.findViewById(R.id.empty_tv_1);
        TextView empty_tv_refresh = viewGroup.findViewById(R.id.empty_tv_refresh);
        // Entry 0 of asyList.list goes to the image and entry 1 to the first text line, so the
        // list needs at least two entries; this screen always hides the refresh text.
        empty_iv.setImageResource(asyList.list.get(0));
        empty_tv_1.setText(asyList.list.get(1));
        viewGroup.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        empty_tv_refresh.setVisibility(GONE);
        final ScaleScreenHelper scaleScreenHelper = ScaleScreenHelperFactory.getInstance();
        scaleScreenHelper.loadViewGroup((ViewGroup) viewGroup);
        return (ViewGroup) viewGroup;
    }
}
