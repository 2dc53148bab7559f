/*
 * Countdown view that shows the remaining time as hours, minutes and seconds, with whole days
 * folded into the hour figure, plus a label chosen by setState. The constructor inflates its
 * layout into itself before ButterKnife binds the four TextView fields, and onTime, the
 * AppCountDown hook it overrides, writes the strings it receives into them.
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

public class GroupCheapTimeView extends AppCountDown {
    @BindView(R.id.group_cheap_hour)
    TextView mHomeRushHour;
    @BindView(R.id.group_cheap_min)
    TextView mHomeRushMin;
    @BindView(R.id.group_cheap_sec)
    TextView mHomeRushSec;
    @BindView(R.id.group_cheap_state)
    TextView state;

    public GroupCheapTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_group_cheap_fresh, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onTime(String day, String hour, String minute, String sec) {
        if (!TextUtil.isNull(day)) {
            if ("0".equals(day) || "00".equals(day)) {
                // A zero day, given as "0" or "00", leaves the hour string as it came, leading
                // zero included.
                mHomeRushHour.setText(hour);
            } else {
                // Example: day "2" and hour "05" give 5 + 48 = 53, shown as "53"; a non-numeric
                // day or hour makes parseInt throw NumberFormatException.
                mHomeRushHour.setText("" + (Integer.parseInt(hour) + Integer.parseInt(day) * 24));//将天数X24转为小时再加时间
            }

        } else {
            mHomeRushHour.setText(hour);
        }
        mHomeRushSec.setText(sec);
        mHomeRushMin.setText(minute);

    }

    public void setState(int type) {
        // Type 1 gets one label and every other value gets the other.
        state.setText(type == 1 ? "距开抢" : "距结束");
    }
}
