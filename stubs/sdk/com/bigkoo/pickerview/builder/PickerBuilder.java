// Stand-in for the Android-PickerView SDK: the settings both picker builders share.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.configure.PickerConfig;
import com.contrarywind.view.WheelView;

@SuppressWarnings("unchecked")
public abstract class PickerBuilder<B extends PickerBuilder<B>> {
    protected final PickerConfig config;

    protected PickerBuilder(Context context) {
        config = new PickerConfig(context);
    }

    public B setDividerColor(int color) {
        config.dividerColor = color;
        return (B) this;
    }

    public B setDividerType(WheelView.DividerType type) {
        config.dividerType = type;
        return (B) this;
    }

    public B setTextColorCenter(int color) {
        config.textColorCenter = color;
        return (B) this;
    }

    public B setLineSpacingMultiplier(float multiplier) {
        config.lineSpacingMultiplier = multiplier;
        return (B) this;
    }

    public B setSubmitColor(int color) {
        config.submitColor = color;
        return (B) this;
    }

    public B setCancelColor(int color) {
        config.cancelColor = color;
        return (B) this;
    }

    /** True: the picker shows in a dialog of its own; false: over the activity's content. */
    public B isDialog(boolean dialog) {
        config.dialog = dialog;
        return (B) this;
    }
}
