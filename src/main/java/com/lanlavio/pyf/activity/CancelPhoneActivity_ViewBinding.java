/*
 * Wires CancelPhoneActivity's view fields to views found by id under a root view, and routes
 * clicks on two of them to the activity's onViewClicked. The constructor does every lookup at
 * once. It keeps the two clickable views in fields so that unbind can detach their listeners
 * later. unbind clears the activity's fields and may run only once per binding.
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

public class CancelPhoneActivity_ViewBinding implements Unbinder {
    private CancelPhoneActivity target;

    private View view2131296388;
    private View view2131296391;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set when this runs.
     */
    public CancelPhoneActivity_ViewBinding(CancelPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CancelPhoneActivity_ViewBinding(final CancelPhoneActivity target, View source) {
        this.target = target;

        View view;
        target.cancelPhonePhone = Utils.findRequiredViewAsType(source, R.id.cancel_phone_phone, "field 'cancelPhonePhone'", EditText.class);
        target.cancelPhoneVer = Utils.findRequiredViewAsType(source, R.id.cancel_phone_ver, "field 'cancelPhoneVer'", EditText.class);
        // findRequiredView throws if the id is absent, and the description string only appears in
        // that error. The same local variable is reused for the second clickable view below.
        view = Utils.findRequiredView(source, R.id.cancel_phone_getver, "field 'cancelPhoneGetver' and method 'onViewClicked'");
        target.cancelPhoneGetver = Utils.castView(view, R.id.cancel_phone_getver, "field 'cancelPhoneGetver'", AppGetVerification.class);
        // Kept so unbind can remove this listener after the activity's field has been cleared.
        view2131296388 = view;
        // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked,
        // where the view id picks the branch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_phone_yz, "field 'cancelPhoneYz' and method 'onViewClicked'");
        target.cancelPhoneYz = Utils.castView(view, R.id.cancel_phone_yz, "field 'cancelPhoneYz'", TextView.class);
        view2131296391 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CancelPhoneActivity target = this.target;
        // Reading into a local first lets the field be nulled before the views are cleared; a
        // second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cancelPhonePhone = null;
        target.cancelPhoneVer = null;
        target.cancelPhoneGetver = null;
        target.cancelPhoneYz = null;

        // The stored view references are needed here because the activity's fields were already
        // set to null above.
        view2131296388.setOnClickListener(null);
        view2131296388 = null;
        view2131296391.setOnClickListener(null);
        view2131296391 = null;
    }
}
