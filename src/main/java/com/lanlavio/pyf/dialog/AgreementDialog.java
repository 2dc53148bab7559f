/*
 * Builds the whole consent panel in code in the constructor: a title, a message with two tappable
 * names, a divider line and two equal buttons. Sizes go through ScaleScreenHelper. The two names
 * are turned into ClickableSpans that run onUserAgreement and onPrivacy. The buttons run onCancle
 * and onAffirm. A subclass supplies all four callbacks.
 */
package com.lanlavio.pyf.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlavio.helper.scale.ScaleScreenHelperFactory;
import com.lanlavio.helper.scale.ScaleScreenHelper;
import com.lanlavio.pyf.R;

/**
 * First-run consent to the user agreement and the privacy terms: the two names in the text open
 * them, the buttons decline or agree. Nothing is dismissed here; the callbacks decide. The view is
 * built in code (no layout names it).
 */
public abstract class AgreementDialog extends BaseDialog {

    public AgreementDialog(Context context) {
        // The default message puts the app's name from R.string.app_name into the text.
        this(context, "用户协议和隐私条款",
                "感谢您信任并使用" + context.getString(R.string.app_name) + "！在使用前，请您仔细阅读《用户协议》和《隐私条款》，"
                        + "了解我们如何收集、使用和保护您的个人信息。点击“同意”即表示您已阅读并同意上述协议。",
                "不同意", "同意");
    }

    /**
     * The same dialog with other texts; the message must name 《用户协议》 and 《隐私条款》.
     */
    protected AgreementDialog(Context context, String title, String message, String cancel, String affirm) {
        super(context);
        ScaleScreenHelper scale = ScaleScreenHelperFactory.getInstance();

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        // The corner radius is 16 scaled units, so the panel is drawn with rounded white corners.
        background.setCornerRadius(scale.getWidthHeight(16));
        panel.setBackground(background);

        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setTextColor(context.getResources().getColor(R.color.s33));
        scale.loadViewSize(titleView, 34);
        scale.loadViewPadding(titleView, 40, 40, 40, 20);
        panel.addView(titleView);

        TextView messageView = new TextView(context);
        messageView.setText(linked(context, message));
        // A ClickableSpan only gets taps when the TextView has LinkMovementMethod. The transparent
        // highlight stops a tapped name from being shaded.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        messageView.setHighlightColor(Color.TRANSPARENT);
        messageView.setTextColor(context.getResources().getColor(R.color.s33));
        scale.loadViewSize(messageView, 28);
        // Adds 8 scaled units between lines and keeps the normal line height (multiplier 1).
        messageView.setLineSpacing(scale.getWidthHeight(8), 1f);
        scale.loadViewPadding(messageView, 40, 0, 40, 40);
        panel.addView(messageView);

        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.ee));
        // The separator is 1 raw pixel tall, not scaled.
        panel.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        // Both buttons get width 0 and weight 1, so they split the row equally. Their height is 96
        // scaled units.
        buttons.addView(button(context, cancel, R.color.s99, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancle();
            }
        }), new LinearLayout.LayoutParams(0, scale.getWidthHeight(96), 1));
        View divider = new View(context);
        divider.setBackgroundColor(context.getResources().getColor(R.color.ee));
        // A 1-pixel vertical divider runs the full height between the two buttons.
        buttons.addView(divider, new LinearLayout.LayoutParams(1, LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.addView(button(context, affirm, R.color.blue, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAffirm();
            }
        }), new LinearLayout.LayoutParams(0, scale.getWidthHeight(96), 1));
        panel.addView(buttons);

        // The window is as wide as the screen; the margin frame keeps the panel off its edges.
        FrameLayout frame = new FrameLayout(context);
        // Padding of 70 scaled units on the left and right leaves that gap between the panel and
        // the screen edges.
        scale.loadViewPadding(frame, 70, 0, 70, 0);
        frame.addView(panel);
        setContentView(frame);
    }

    /**
     * 《用户协议》 calls onUserAgreement, 《隐私条款》 onPrivacy.
     */
    private CharSequence linked(final Context context, String message) {
        SpannableString text = new SpannableString(message);
        link(context, text, "《用户协议》", new Runnable() {
            @Override
            public void run() {
                onUserAgreement();
            }
        });
        link(context, text, "《隐私条款》", new Runnable() {
            @Override
            public void run() {
                onPrivacy();
            }
        });
        return text;
    }

    private static void link(final Context context, SpannableString text, String name, final Runnable action) {
        // Only the first occurrence of the name is linked. If the name is missing, start is -1 and
        // setSpan throws.
        int start = text.toString().indexOf(name);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                action.run();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                // Link text is drawn in the blue color without an underline.
                paint.setColor(context.getResources().getColor(R.color.blue));
                paint.setUnderlineText(false);
            }
        }, start, start + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Each button is a centered, clickable TextView with text size 30 in scaled units.
     */
    private static TextView button(Context context, String text, int color, View.OnClickListener listener) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(context.getResources().getColor(color));
        ScaleScreenHelperFactory.getInstance().loadViewSize(button, 30);
        button.setOnClickListener(listener);
        return button;
    }

    /**
     * Runs on each tap of the agree button.
     */
    public abstract void onAffirm();

    /**
     * Runs on each tap of the decline button.
     */
    public abstract void onCancle();

    /**
     * Runs when 《用户协议》 in the message is tapped.
     */
    public abstract void onUserAgreement();

    /**
     * Runs when 《隐私条款》 in the message is tapped.
     */
    public abstract void onPrivacy();
}
