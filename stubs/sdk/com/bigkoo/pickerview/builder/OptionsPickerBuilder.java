// Stand-in for the Android-PickerView SDK: builds a picker of up to three wheels of items.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

public class OptionsPickerBuilder extends PickerBuilder<OptionsPickerBuilder> {

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        super(context);
        config.optionsSelectListener = listener;
    }

    /** The layout replaces the default bar and wheels; its WheelViews options1..3 become the wheels. */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener listener) {
        config.layoutRes = res;
        config.customListener = listener;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        config.bgColor = color;
        return this;
    }

    /** Text size of the wheels, in sp. */
    public OptionsPickerBuilder setContentTextSize(int size) {
        config.contentTextSize = size;
        return this;
    }

    /** True: turning the first wheel puts the second and third back on their first item. */
    public OptionsPickerBuilder isRestoreItem(boolean restore) {
        config.restoreItem = restore;
        return this;
    }

    /** True: a wheel's label is drawn beside its centre item only. */
    public OptionsPickerBuilder isCenterLabel(boolean center) {
        config.centerLabel = center;
        return this;
    }

    public OptionsPickerBuilder setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        config.optionsSelectChangeListener = listener;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(config);
    }
}
