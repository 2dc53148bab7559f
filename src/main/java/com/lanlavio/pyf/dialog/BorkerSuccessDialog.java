/*
 * Builds a white, rounded confirmation card entirely in code, inside a side-padded frame, and
 * routes its only button through onClick to the subclass's onAffirm. The constructor does all the
 * setup and never calls show, so a caller creates the dialog, supplies onAffirm and shows it.
 * Every size goes through the shared ScaleScreenHelper instance.
 */
package com.lanlavio.pyf.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.scale.ScaleScreenHelper;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.utils.Utils;

/**
 * Tells that the broker certification was submitted. Neither back nor a touch outside cancels
 * it; the confirm button calls onAffirm and closes it. The view is built in code (no layout names
 * it).
 */
public abstract class BorkerSuccessDialog extends BaseDialog implements View.OnClickListener {

    public BorkerSuccessDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        ScaleScreenHelper scale = ScaleScreenHelperFactory.getInstance();

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(scale.getWidthHeight(16));
        panel.setBackground(background);
        scale.loadViewPadding(panel, 40, 50, 40, 40);

        TextView title = new TextView(context);
        title.setText("提交成功");
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(context.getResources().getColor(R.color.s33));
        scale.loadViewSize(title, 34);
        panel.addView(title);

        TextView message = new TextView(context);
        message.setText("您的经纪人认证已提交，请耐心等待审核");
        message.setGravity(Gravity.CENTER);
        message.setTextColor(context.getResources().getColor(R.color.s99));
        scale.loadViewSize(message, 26);
        scale.loadViewPadding(message, 0, 24, 0, 40);
        panel.addView(message);

        TextView confirm = new TextView(context);
        confirm.setText("确定");
        confirm.setGravity(Gravity.CENTER);
        confirm.setTextColor(Color.WHITE);
        scale.loadViewSize(confirm, 30);
        GradientDrawable button = new GradientDrawable();
        button.setColor(context.getResources().getColor(R.color.blue));
        button.setCornerRadius(scale.getWidthHeight(40));
        confirm.setBackground(button);
        confirm.setOnClickListener(this);
        // Only the button gets fixed layout params. The title and message keep the default
        // wrap-content params and are centred by the panel's horizontal gravity.
        panel.addView(confirm, new LinearLayout.LayoutParams(scale.getWidthHeight(360), scale.getWidthHeight(80)));

        // The window is as wide as the screen; the margin frame keeps the panel off its edges.
        FrameLayout frame = new FrameLayout(context);
        scale.loadViewPadding(frame, 100, 0, 100, 0);
        // The panel gets the frame's default params, so it stretches to the frame's width minus
        // the 100-unit side padding.
        frame.addView(panel);
        setContentView(frame);
    }

    @Override
    public void onClick(View view) {
        //确定按钮不能连续快速点击
        if (Utils.notFastClick()) {
            onAffirm();
        }
        // This runs whether or not the click passed the fast-click check, so a rejected repeat
        // click still closes the dialog but skips onAffirm.
        dismiss();
    }

    /**
     * Runs while the dialog is still showing, just before onClick dismisses it.
     */
    public abstract void onAffirm();
}
