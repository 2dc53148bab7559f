/*
 * Binds FindPswActivity's six views from a root view and routes clicks on the code button and the
 * submit button to onViewClicked. Only those two views are also kept in fields here, so unbind can
 * clear their listeners after it nulls every activity field.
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
import com.lanlavio.pyf.view.MyPassWord;
import com.lanlavio.pyf.view.VisibleView;

public class FindPswActivity_ViewBinding implements Unbinder {
  private FindPswActivity target;

  private View findpswGetverView;
  private View findpswRegisterView;

  public FindPswActivity_ViewBinding(FindPswActivity target) {
    // The decor view is the root, so the lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public FindPswActivity_ViewBinding(final FindPswActivity target, View source) {
    this.target = target;

    View view;
    // These fields are found and cast in one step because no click handler needs the raw view.
    target.findpswPhone = Utils.findRequiredViewAsType(source, R.id.findpsw_phone, "field 'findpswPhone'", EditText.class);
    target.findpswYzm = Utils.findRequiredViewAsType(source, R.id.findpsw_yzm, "field 'findpswYzm'", EditText.class);
    // Missing ids throw here, and the message names both the field and the click method bound to
    // the view.
    view = Utils.findRequiredView(source, R.id.findpsw_getver, "field 'findpswGetver' and method 'onViewClicked'");
    target.findpswGetver = Utils.castView(view, R.id.findpsw_getver, "field 'findpswGetver'", AppGetVerification.class);
    findpswGetverView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.findpswPassword = Utils.findRequiredViewAsType(source, R.id.findpsw_password, "field 'findpswPassword'", MyPassWord.class);
    target.findpswVisible = Utils.findRequiredViewAsType(source, R.id.findpsw_visible, "field 'findpswVisible'", VisibleView.class);
    view = Utils.findRequiredView(source, R.id.findpsw_register, "field 'findpswRegister' and method 'onViewClicked'");
    target.findpswRegister = Utils.castView(view, R.id.findpsw_register, "field 'findpswRegister'", TextView.class);
    findpswRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindPswActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findpswPhone = null;
    target.findpswYzm = null;
    target.findpswGetver = null;
    target.findpswPassword = null;
    target.findpswVisible = null;
    target.findpswRegister = null;

    // Clearing the listeners releases the anonymous classes that capture the activity.
    findpswGetverView.setOnClickListener(null);
    findpswGetverView = null;
    findpswRegisterView.setOnClickListener(null);
    findpswRegisterView = null;
  }
}
