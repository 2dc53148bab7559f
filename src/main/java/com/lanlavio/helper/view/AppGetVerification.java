package com.lanlavio.helper.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 描述：获取验证码
 * <p>
 * The "get SMS code" button: startCountDown() disables it for 60 seconds, showing the seconds
 * left, then gives it back its text.
 */
public class AppGetVerification extends TextView {

    private static final int SECONDS = 60;

    private CharSequence text;
    private int left;

    public AppGetVerification(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) {
            setText("获取验证码");
        }
    }

    public void startCountDown() {
        if (left > 0) {
            return;
        }
        text = getText();
        left = SECONDS;
        setEnabled(false);
        tick.run();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left == 0) {
                setText(text);
                setEnabled(true);
                return;
            }
            setText(left + "s后重新获取");
            left--;
            postDelayed(this, 1000);
        }
    };
}
