package com.lanlavio.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lanlavio.helper.service.CountDownService;

/**
 * 描述：倒计时
 * <p>
 * A countdown display: subclasses inflate their layout into it and show the time in onTime,
 * which CountDownService calls every second for the timer the view is bound to.
 */
public abstract class AppCountDown extends LinearLayout {

    public AppCountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The time left, each part zero-padded to two digits ("05").
     */
    public abstract void onTime(String day, String hour, String minute, String sec);

    /**
     * Binds this view to the CountDownService timer started under tag.
     */
    public void setTimerTag(String tag) {
        CountDownService.bindView(tag, this);
    }
}
