// Stand-in for the Android-PickerView SDK: the frame of a picker, shown in a dialog or over the activity, with a cancel/confirm bar when no custom layout is given.
package com.bigkoo.pickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerConfig;
import com.contrarywind.view.WheelView;

public abstract class BasePickerView {
    protected final PickerConfig config;
    protected final Context context;
    private final FrameLayout root;
    protected final LinearLayout contentContainer;
    private Dialog dialog;
    /** The view given to show(View), handed back to the select listener. */
    protected View clickView;

    protected BasePickerView(PickerConfig config) {
        this.config = config;
        context = config.context;
        root = new FrameLayout(context);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(config.bgColor);
        contentContainer.setClickable(true);
        root.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (config.dialog) {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(root);
        } else {
            root.setBackgroundColor(0x60000000);
            root.setOnClickListener(v -> dismiss());
        }
    }

    /** Fills the container with a cancel/confirm bar over a row of count wheels. */
    protected WheelView[] defaultContent(int count) {
        LinearLayout bar = new LinearLayout(context);
        TextView cancel = barButton("取消", config.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView submit = barButton("确定", config.submitColor);
        submit.setOnClickListener(v -> {
            returnData();
            dismiss();
        });
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        contentContainer.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout row = new LinearLayout(context);
        WheelView[] wheels = new WheelView[count];
        for (int i = 0; i < count; i++) {
            wheels[i] = new WheelView(context);
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return wheels;
    }

    private TextView barButton(String text, int color) {
        TextView button = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(pad, pad, pad, pad);
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        return button;
    }

    protected void style(WheelView wheel) {
        wheel.setTextSize(config.contentTextSize);
        wheel.setTextColorCenter(config.textColorCenter);
        wheel.setDividerColor(config.dividerColor);
        wheel.setDividerType(config.dividerType);
        wheel.setLineSpacingMultiplier(config.lineSpacingMultiplier);
        wheel.setCenterLabel(config.centerLabel);
    }

    /** The dialog in dialog mode, else null. */
    public Dialog getDialog() {
        return dialog;
    }

    /** The container of the bar and wheels; its parent is a FrameLayout. */
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }

    public void show() {
        show(null);
    }

    /**
     * The picker appears and goes at once in this stub, whereas the library's picker slides in
     * from the bottom and slides out on dismiss.
     */
    public void show(View v) {
        clickView = v;
        if (dialog != null) {
            dialog.show();
        } else if (root.getParent() == null) {
            ViewGroup content = ((Activity) context).findViewById(android.R.id.content);
            content.addView(root, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        } else if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    /** Hands the current choice to the select listener. */
    public abstract void returnData();
}
