package com.lanlavio.pyf.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lanlavio.helper.view.AppCheck;

/**
 * Eye toggle of a password field: checked means the password is shown. A tap toggles it, since
 * getOnClick returns true. The images are the platform's own (the app has no eye icons).
 */
public class VisibleView extends AppCheck {

    public VisibleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getCheckYes() {
        return android.R.drawable.ic_menu_view;
    }

    @Override
    protected int getCheckNo() {
        return android.R.drawable.ic_secure;
    }

    @Override
    protected boolean getOnClick() {
        return true;
    }
}
