// Stand-in for the Android-PickerView SDK: a picker of up to three wheels of items that reports the chosen indexes.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.pickerview.configure.PickerConfig;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final WheelView[] wheels;

    public OptionsPickerView(PickerConfig config) {
        super(config);
        if (config.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(config.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            wheels = new WheelView[3];
            for (int i = 0; i < 3; i++) {
                int id = context.getResources().getIdentifier("options" + (i + 1), "id", context.getPackageName());
                wheels[i] = id == 0 ? null : custom.findViewById(id);
            }
            config.customListener.customLayout(custom);
        } else {
            wheels = defaultContent(3);
        }
        for (int i = 0; i < 3; i++) {
            if (wheels[i] != null) {
                style(wheels[i]);
                final int index = i;
                wheels[i].setOnItemSelectedListener(item -> onWheelChanged(index));
            }
        }
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null);
    }

    /** A null list hides its wheel. */
    public void setPicker(List<?> options1, List<?> options2, List<?> options3) {
        // Each list fills its own wheel as it stands, with no linkage between wheels, whereas the
        // library's three-list setPicker takes the second and third lists nested under each item
        // of the first; a nested list passed here shows whole inner lists as items.
        List<?>[] lists = new List<?>[]{options1, options2, options3};
        for (int i = 0; i < 3; i++) {
            if (wheels[i] == null) {
                continue;
            }
            if (lists[i] == null) {
                wheels[i].setVisibility(View.GONE);
            } else {
                wheels[i].setVisibility(View.VISIBLE);
                wheels[i].setItems(lists[i]);
            }
        }
    }

    public void setSelectOptions(int option1) {
        if (wheels[0] != null) {
            wheels[0].setCurrentItem(option1);
        }
    }

    private int current(int i) {
        WheelView wheel = wheels[i];
        return wheel == null || wheel.getVisibility() != View.VISIBLE ? 0 : wheel.getCurrentItem();
    }

    private void onWheelChanged(int index) {
        if (config.restoreItem && index == 0) {
            for (int i = 1; i < 3; i++) {
                if (wheels[i] != null) {
                    wheels[i].setCurrentItem(0);
                }
            }
        }
        if (config.optionsSelectChangeListener != null) {
            config.optionsSelectChangeListener.onOptionsSelectChanged(current(0), current(1), current(2));
        }
    }

    @Override
    public void returnData() {
        if (config.optionsSelectListener != null) {
            config.optionsSelectListener.onOptionsSelect(current(0), current(1), current(2), clickView);
        }
    }
}
