/*
 * Supplies AppCheck with the againment_on image for the checked state and the againment_off image
 * for the unchecked state, and returns true from getOnClick; AppCheck decides how these values are
 * used.
 */
package com.lanlavio.pyf.view;

import android.content.Context;
import android.util.AttributeSet;

import com.lanlavio.helper.view.AppCheck;
import com.lanlavio.pyf.R;

/**
 * 描述：同意协议
 */

public class AgreementView extends AppCheck {

    public AgreementView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getCheckYes() {
        return R.mipmap.againment_on;
    }

    @Override
    protected int getCheckNo() {
        return R.mipmap.againment_off;
    }

    @Override
    protected boolean getOnClick() {
        return true;
    }
}
