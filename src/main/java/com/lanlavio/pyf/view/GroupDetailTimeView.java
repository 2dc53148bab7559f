/*
 * Countdown view that shows days, hours, minutes and seconds in separate TextViews, each on its
 * own RelativeLayout background. The constructor inflates the layout into this view before
 * ButterKnife binds the fields, so the lookups find the inflated children. onTime, the
 * AppCountDown hook it overrides, copies the four strings through unchanged.
 */
package com.lanlavio.pyf.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanlavio.helper.view.AppCountDown;
import com.lanlavio.pyf.R;

public class GroupDetailTimeView extends AppCountDown {
    @BindView(R.id.group_detail_top)
    TextView groupDetailTop;
    @BindView(R.id.group_detail_hour)
    TextView groupDetailHour;
    @BindView(R.id.group_detail_day)
    TextView groupDetailDay;
    @BindView(R.id.group_detail_min)
    TextView groupDetailMin;
    @BindView(R.id.group_detail_sec)
    TextView groupDetailSec;
    @BindView(R.id.group_detail_daybg)
    RelativeLayout groupDetailDaybg;
    @BindView(R.id.group_detail_hourbg)
    RelativeLayout groupDetailHourbg;
    @BindView(R.id.group_detail_minbg)
    RelativeLayout groupDetailMinbg;
    @BindView(R.id.group_detail_secbg)
    RelativeLayout groupDetailSecbg;

    public GroupDetailTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_group_detail_time, this);
        ButterKnife.bind(this);
    }

    @Override
    public void onTime(String day, String hour, String minute, String sec) {
        // Days keep their own field here, so unlike the other countdown views the hour count is
        // not increased by whole days.
        groupDetailDay.setText(day);
        groupDetailHour.setText(hour);
        groupDetailMin.setText(minute);
        groupDetailSec.setText(sec);
    }

    public void setType(int type) {
        // Gives each of the four unit backgrounds the same drawable.
        groupDetailDaybg.setBackgroundResource(R.drawable.solid_fdd_ovil);
        groupDetailHourbg.setBackgroundResource(R.drawable.solid_fdd_ovil);
        groupDetailMinbg.setBackgroundResource(R.drawable.solid_fdd_ovil);
        groupDetailSecbg.setBackgroundResource(R.drawable.solid_fdd_ovil);
    }
}
