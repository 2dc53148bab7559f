/*
 * Binds CertifiedBorkerActivity's ten view fields from a root view, and sends clicks on the code
 * button and the register button to its onViewClicked. Both clickable views are kept in fields so
 * that unbind can detach their listeners after it nulls the activity's fields. unbind works once
 * and throws on any later call.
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
import com.lanlavio.pyf.view.AgreementView;

public class CertifiedBorkerActivity_ViewBinding implements Unbinder {
    private CertifiedBorkerActivity target;

    private View view2131296365;
    private View view2131296369;

    public CertifiedBorkerActivity_ViewBinding(CertifiedBorkerActivity target) {
        // Searches the window's decor view, so the content view must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public CertifiedBorkerActivity_ViewBinding(final CertifiedBorkerActivity target, View source) {
        this.target = target;

        // One local holds each clickable view in turn: it is found, cast to its field type,
        // stored, then given a listener.
        View view;
        target.borkerName = Utils.findRequiredViewAsType(source, R.id.borker_name, "field 'borkerName'", EditText.class);
        target.borkerCompany = Utils.findRequiredViewAsType(source, R.id.borker_company, "field 'borkerCompany'", EditText.class);
        target.cid = Utils.findRequiredViewAsType(source, R.id.borker_cid, "field 'cid'", EditText.class);
        target.borkerPosition = Utils.findRequiredViewAsType(source, R.id.borker_position, "field 'borkerPosition'", EditText.class);
        target.borkerPhone = Utils.findRequiredViewAsType(source, R.id.borker_phone, "field 'borkerPhone'", EditText.class);
        target.borkerYzm = Utils.findRequiredViewAsType(source, R.id.borker_yzm, "field 'borkerYzm'", EditText.class);
        // findRequiredView throws with this description if the id is missing, and castView throws
        // if the view is not an AppGetVerification.
        view = Utils.findRequiredView(source, R.id.borker_getver, "field 'borkerGetver' and method 'onViewClicked'");
        target.borkerGetver = Utils.castView(view, R.id.borker_getver, "field 'borkerGetver'", AppGetVerification.class);
        // Stored so unbind can remove this listener later.
        view2131296365 = view;
        // The debouncing listener filters rapid repeat taps; onViewClicked then picks its branch
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These two are plain lookups and get no listener.
        target.borkerServisible = Utils.findRequiredViewAsType(source, R.id.borker_servisible, "field 'borkerServisible'", AgreementView.class);
        target.borkerServiceagreen = Utils.findRequiredViewAsType(source, R.id.borker_serviceagreen, "field 'borkerServiceagreen'", TextView.class);
        view = Utils.findRequiredView(source, R.id.borker_register, "field 'borkerRegister' and method 'onViewClicked'");
        target.borkerRegister = Utils.castView(view, R.id.borker_register, "field 'borkerRegister'", TextView.class);
        view2131296369 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The local copy lets the field be nulled first; a second call finds null and throws.
        CertifiedBorkerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.borkerName = null;
        target.borkerCompany = null;
        target.cid = null;
        target.borkerPosition = null;
        target.borkerPhone = null;
        target.borkerYzm = null;
        target.borkerGetver = null;
        target.borkerServisible = null;
        target.borkerServiceagreen = null;
        target.borkerRegister = null;

        // Listeners are detached through the stored views because the activity's fields are
        // already null at this point.
        view2131296365.setOnClickListener(null);
        view2131296365 = null;
        view2131296369.setOnClickListener(null);
        view2131296369 = null;
    }
}
