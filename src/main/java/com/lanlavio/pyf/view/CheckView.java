package com.lanlavio.pyf.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lanlavio.helper.view.AppCheck;
import com.lanlavio.pyf.R;

/**
 * Check box using the public on/off images.
 */
public class CheckView extends AppCheck {

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getCheckYes() {
        return R.mipmap.public_check_on;
    }

    @Override
    protected int getCheckNo() {
        return R.mipmap.public_check_off;
    }

    /**
     * Returns false. AttenBottomView toggles this box from its row click instead.
     */
    @Override
    protected boolean getOnClick() {
        return false;
    }
}
