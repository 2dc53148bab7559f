/*
 * Builds the three state pages of AsyViewLayout in code. Each page is a centred vertical
 * LinearLayout from page() that fills its parent. AsyViewLayout calls these hooks when it switches
 * state and lays the page it gets back over the screen's content.
 */
package com.lanlavio.helper.view.asy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 描述：默认异步容器
 * <p>
 * The container used when the application names none: plain pages built in code. Apps override
 * the three hooks to show their own layouts.
 */
public class AsyViewDefault extends AsyViewLayout {

    public AsyViewDefault(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * "网络异常，点击重试": a tap anywhere calls refresh().
     */
    @Override
    protected ViewGroup onCreateRefresh(LayoutInflater inflater, AsyList asyList) {
        LinearLayout page = page();
        TextView text = new TextView(getContext());
        text.setText("网络异常，点击重试");
        page.addView(text);
        page.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // refresh() removes this page and executes the failed posts again; if one fails
                // again, AsyViewLayout builds a fresh error page.
                refresh();
            }
        });
        return page;
    }

    @Override
    protected ViewGroup onCreateUpload(LayoutInflater inflater, AsyList asyList) {
        LinearLayout page = page();
        // The loading page has no text, only a spinner; AsyViewLayout passes an empty AsyList
        // here.
        page.addView(new ProgressBar(getContext()));
        return page;
    }

    /**
     * asyList.list: an image resource, then the text resources shown under it.
     */
    @Override
    protected ViewGroup onCreateNothing(LayoutInflater inflater, AsyList asyList) {
        LinearLayout page = page();
        // An empty list gives a blank page, and a list with one entry shows only the image.
        for (int i = 0; i < asyList.list.size(); i++) {
            if (i == 0) {
                ImageView image = new ImageView(getContext());
                image.setImageResource(asyList.list.get(0));
                page.addView(image);
            } else {
                TextView text = new TextView(getContext());
                text.setText(asyList.list.get(i));
                page.addView(text);
            }
        }
        return page;
    }

    private LinearLayout page() {
        LinearLayout page = new LinearLayout(getContext());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setGravity(Gravity.CENTER);
        // The layout params are set here, so show() keeps these full-size params instead of adding
        // its own.
        page.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return page;
    }
}
