package com.lanlavio.pyf.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lanlavio.helper.view.AppCheck;
import com.lanlavio.pyf.R;

/**
 * Toggle that shows the address default and non-default images. It handles its own clicks, since
 * getOnClick returns true.
 */
public class ButtonVisibleView extends AppCheck {

    public ButtonVisibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getCheckYes() {
        return R.mipmap.address_default;
    }

    @Override
    protected int getCheckNo() {
        return R.mipmap.address_nodefalult;
    }

    @Override
    protected boolean getOnClick() {
        return true;
    }
}
