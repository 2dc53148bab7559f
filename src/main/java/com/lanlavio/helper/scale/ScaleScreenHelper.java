package com.lanlavio.helper.scale;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlavio.helper.app.AppApplication;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Screen scaling for a 720-px-wide design (360 dp): a design size becomes the same share of the
 * screen's width (the shorter side), times the @AppInit scale. Runs on the main thread.
 */
public class ScaleScreenHelper {

    private static final int DESIGN_WIDTH = 720;
    private static final int DESIGN_WIDTH_DP = DESIGN_WIDTH / 2;

    float scale = 1.0f;
    private final Set<View> loaded = Collections.newSetFromMap(new WeakHashMap<View, Boolean>());

    ScaleScreenHelper() {
    }

    /**
     * A length of the design in pixels of this screen.
     */
    public int getWidthHeight(int px) {
        return scale(px, shortSide() * scale / DESIGN_WIDTH);
    }

    /**
     * A text or shape size of the design in pixels of this screen.
     */
    public int getSize(int px) {
        return getWidthHeight(px);
    }

    public void loadViewSize(TextView textView, int px) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSize(px));
    }

    public void loadViewPadding(View view, int left, int top, int right, int bottom) {
        view.setPadding(getWidthHeight(left), getWidthHeight(top), getWidthHeight(right), getWidthHeight(bottom));
    }

    public void loadViewMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.setMargins(getWidthHeight(left), getWidthHeight(top), getWidthHeight(right), getWidthHeight(bottom));
        view.setLayoutParams(params);
    }

    /**
     * Gives the view width × height of the design. A view without layout params (the root of a
     * layout inflated without a parent, its layout's size dropped) wraps its content instead.
     */
    public <V extends View> V loadViewWidthHeight(V view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            params.width = getWidthHeight(width);
            params.height = getWidthHeight(height);
        }
        view.setLayoutParams(params);
        return view;
    }

    /**
     * Scales a view tree laid out in dp for a 360-dp-wide screen to this screen: sizes, margins,
     * paddings and text sizes. A view is scaled once, however often it is passed.
     */
    public <G extends ViewGroup> G loadViewGroup(G viewGroup) {
        loadView(viewGroup, rate());
        return viewGroup;
    }

    private void loadView(View view, float rate) {
        if (loaded.add(view) && rate != 1f) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                if (params.width > 0) {
                    params.width = scale(params.width, rate);
                }
                if (params.height > 0) {
                    params.height = scale(params.height, rate);
                }
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
                    margins.setMargins(scale(margins.leftMargin, rate), scale(margins.topMargin, rate),
                            scale(margins.rightMargin, rate), scale(margins.bottomMargin, rate));
                }
                view.setLayoutParams(params);
            }
            view.setPadding(scale(view.getPaddingLeft(), rate), scale(view.getPaddingTop(), rate),
                    scale(view.getPaddingRight(), rate), scale(view.getPaddingBottom(), rate));
            if (view instanceof TextView) {
                TextView textView = (TextView) view;
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.getTextSize() * rate);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                loadView(group.getChildAt(i), rate);
            }
        }
    }

    /**
     * This screen's width in dp over the design's 360 dp, times the @AppInit scale.
     */
    private float rate() {
        return shortSide() / metrics().density / DESIGN_WIDTH_DP * scale;
    }

    private static int shortSide() {
        DisplayMetrics metrics = metrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    private static DisplayMetrics metrics() {
        Resources resources = AppApplication.INSTANCE != null ? AppApplication.INSTANCE.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }

    /**
     * value times rate, rounded; a length that is not 0 stays at least one pixel.
     */
    private static int scale(int value, float rate) {
        int scaled = Math.round(value * rate);
        return scaled == 0 && value != 0 ? (value > 0 ? 1 : -1) : scaled;
    }
}
