/*
 * Binds ChangePhoneNewActivity's phone, code, code-button and confirm fields from a root view; the
 * code button and the confirm view forward clicks to onViewClicked. Those two views are remembered
 * in fields so that unbind can remove their listeners after nulling the activity's fields. unbind
 * may run only once.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.helper.view.AppGetVerification;
import com.lanlavio.pyf.R;

public class ChangePhoneNewActivity_ViewBinding implements Unbinder {
    private ChangePhoneNewActivity target;

    private View view2131296405;
    private View view2131296404;

    public ChangePhoneNewActivity_ViewBinding(ChangePhoneNewActivity target) {
        // Uses the window's decor view as the root, so the activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public ChangePhoneNewActivity_ViewBinding(final ChangePhoneNewActivity target, View source) {
        this.target = target;

        View view;
        target.change2Phone = Utils.findRequiredViewAsType(source, R.id.change2_phone, "field 'change2Phone'", EditText.class);
        target.change2Yzm = Utils.findRequiredViewAsType(source, R.id.change2_yzm, "field 'change2Yzm'", EditText.class);
        // Throws if the id is missing; castView then checks that the view is an
        // AppGetVerification.
        view = Utils.findRequiredView(source, R.id.change2_getver, "field 'change2Getver' and method 'onViewClicked'");
        target.change2Getver = Utils.castView(view, R.id.change2_getver, "field 'change2Getver'", AppGetVerification.class);
        // Remembered so unbind can detach this listener.
        view2131296405 = view;
        // The debouncing listener filters rapid repeat taps, and onViewClicked picks its branch by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Reuses the same local variable for the confirm view and repeats the find, cast, store
        // and listen steps.
        view = Utils.findRequiredView(source, R.id.change2_confirm, "field 'change2Confirm' and method 'onViewClicked'");
        target.change2Confirm = Utils.castView(view, R.id.change2_confirm, "field 'change2Confirm'", TextView.class);
        view2131296404 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChangePhoneNewActivity target = this.target;
        // A second call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.change2Phone = null;
        target.change2Yzm = null;
        target.change2Getver = null;
        target.change2Confirm = null;

        // Detaches through the stored views, since the activity's fields were cleared above.
        view2131296405.setOnClickListener(null);
        view2131296405 = null;
        view2131296404.setOnClickListener(null);
        view2131296404 = null;
    }
}
