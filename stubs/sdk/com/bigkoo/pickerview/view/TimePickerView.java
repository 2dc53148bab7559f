// Stand-in for the Android-PickerView SDK: a picker of year/month/day/hour/minute/second wheels that reports the chosen date.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerConfig;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int FIRST_YEAR = 1900;
    private static final int LAST_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private static final int YEAR = 0;
    private static final int MONTH = 1;
    private static final int DAY = 2;

    /** One per field, null where the field has no wheel. */
    private final WheelView[] wheels = new WheelView[6];
    /** Year, month (1-12), day, hour, minute, second; starts at now, the wheels change it. */
    private final int[] values = new int[6];

    public TimePickerView(PickerConfig config) {
        super(config);
        Calendar now = Calendar.getInstance();
        values[0] = now.get(Calendar.YEAR);
        values[1] = now.get(Calendar.MONTH) + 1;
        values[2] = now.get(Calendar.DAY_OF_MONTH);
        values[3] = now.get(Calendar.HOUR_OF_DAY);
        values[4] = now.get(Calendar.MINUTE);
        values[5] = now.get(Calendar.SECOND);
        int count = 0;
        for (boolean shown : config.type) {
            if (shown) {
                count++;
            }
        }
        // Always builds the built-in bar and wheels, without reading config.layoutRes, whereas the
        // library's TimePickerView inflates a custom layout when one is set.
        WheelView[] row = defaultContent(count);
        int next = 0;
        for (int field = 0; field < 6; field++) {
            if (!config.type[field]) {
                continue;
            }
            WheelView wheel = row[next++];
            wheels[field] = wheel;
            style(wheel);
            wheel.setLabel(LABELS[field]);
            fill(field);
            final int changed = field;
            wheel.setOnItemSelectedListener(item -> onWheelChanged(changed, item));
        }
    }

    private int first(int field) {
        return field == YEAR ? FIRST_YEAR : field == MONTH || field == DAY ? 1 : 0;
    }

    private int last(int field) {
        switch (field) {
            case YEAR:
                return LAST_YEAR;
            case MONTH:
                return 12;
            case DAY:
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(values[YEAR], values[MONTH] - 1, 1);
                return c.getActualMaximum(Calendar.DAY_OF_MONTH);
            case 3:
                return 23;
            default:
                return 59;
        }
    }

    /** Gives the field's wheel its range and puts it on the field's value, clamped into the range. */
    private void fill(int field) {
        values[field] = Math.max(first(field), Math.min(last(field), values[field]));
        WheelView wheel = wheels[field];
        if (wheel == null) {
            return;
        }
        List<Integer> items = new ArrayList<>();
        for (int v = first(field); v <= last(field); v++) {
            items.add(v);
        }
        wheel.setItems(items);
        wheel.setCurrentItem(values[field] - first(field));
    }

    private void onWheelChanged(int field, int item) {
        values[field] = first(field) + item;
        if (field == YEAR || field == MONTH) {
            fill(DAY);
        }
        if (config.timeSelectChangeListener != null) {
            config.timeSelectChangeListener.onTimeSelectChanged(getDate());
        }
    }

    private Date getDate() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(values[0], values[1] - 1, values[2], values[3], values[4], values[5]);
        return c.getTime();
    }

    @Override
    public void returnData() {
        if (config.timeSelectListener != null) {
            config.timeSelectListener.onTimeSelect(getDate(), clickView);
        }
    }
}
