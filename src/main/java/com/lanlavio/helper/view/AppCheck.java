package com.lanlavio.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/**
 * 描述：选择框
 * <p>
 * An image that shows getCheckYes() when checked and getCheckNo() when not. When getOnClick()
 * is true a tap toggles it (a click listener set on it still runs).
 */
public abstract class AppCheck extends ImageView {

    private boolean check;
    private OnCheckChangeListener onCheckChangeListener;

    public AppCheck(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(getCheckNo());
        if (getOnClick()) {
            setClickable(true);
        }
    }

    protected abstract int getCheckYes();

    protected abstract int getCheckNo();

    /**
     * Whether a tap toggles the check.
     */
    protected abstract boolean getOnClick();

    @Override
    public boolean performClick() {
        if (getOnClick()) {
            setCheck(!check);
        }
        return super.performClick();
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        setCheck(check, true);
    }

    /**
     * notify: whether the listener hears of it.
     */
    public void setCheck(boolean check, boolean notify) {
        this.check = check;
        setImageResource(check ? getCheckYes() : getCheckNo());
        if (notify && onCheckChangeListener != null) {
            onCheckChangeListener.onCheckChange(this, check);
        }
    }

    public void setOnCheckChangeListener(OnCheckChangeListener onCheckChangeListener) {
        this.onCheckChangeListener = onCheckChangeListener;
    }

    public interface OnCheckChangeListener {
        void onCheckChange(View view, boolean isCheck);
    }
}
