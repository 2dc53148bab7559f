/*
 * Countdown view that shows hours, minutes and seconds, with whole days folded into the hour
 * figure, plus a free text label set through settext. It inflates its layout into itself before
 * ButterKnife binds the four TextViews, and onTime, the AppCountDown hook it overrides, writes the
 * received strings into them.
 */
package com.lanlavio.pyf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlavio.helper.view.AppCountDown;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.utils.TextUtil;

public class GroupRushView extends AppCountDown {
    @BindView(R.id.home_rush_hour)
    TextView mHomeRushHour;
    @BindView(R.id.home_rush_min)
    TextView mHomeRushMin;
    @BindView(R.id.home_rush_sec)
    TextView mHomeRushSec;

    @BindView(R.id.home_rush_tv)
    TextView textView;

    public GroupRushView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_group_rush_fresh, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onTime(String day, String hour, String minute, String sec) {
        if (!TextUtil.isNull(day)) {
            // Only the exact string "0" skips the conversion; "00" goes to the parse branch and
            // shows the bare hour number, so "05" becomes "5".
            if ("0".equals(day)) {
                mHomeRushHour.setText(hour);
            } else {
                // Example: day "1" and hour "03" give 3 + 24 = 27; non-numeric input makes
                // parseInt throw NumberFormatException.
                mHomeRushHour.setText(Integer.parseInt(hour) + Integer.parseInt(day) * 24 + "");//将天数X24转为小时再加时间
            }

        } else {
            mHomeRushHour.setText(hour);
        }
        mHomeRushSec.setText(sec);
        mHomeRushMin.setText(minute);
    }

    public void settext(String text) {
        textView.setText(text);
    }
}
