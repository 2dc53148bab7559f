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

/**
 * Binds FindPswActivity's six views. Clicks on the get-code and register views go to
 * onViewClicked.
 */
public class FindPswActivity_ViewBinding implements Unbinder {
  private FindPswActivity target;

  private View registerGetverView;
  private View registerRegisterView;

  public FindPswActivity_ViewBinding(FindPswActivity target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FindPswActivity_ViewBinding(final FindPswActivity target, View source) {
    this.target = target;

    View view;
    // Phone, code, password and toggle are bound without click listeners. The toggle's listener is
    // attached in onAsyLayoutInit.
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.findpsw_phone, "field 'registerPhone'", EditText.class);
    target.registerYzm = Utils.findRequiredViewAsType(source, R.id.findpsw_yzm, "field 'registerYzm'", EditText.class);
    // castView throws if the view with this id is not an AppGetVerification.
    view = Utils.findRequiredView(source, R.id.findpsw_getver, "field 'registerGetver' and method 'onViewClicked'");
    target.registerGetver = Utils.castView(view, R.id.findpsw_getver, "field 'registerGetver'", AppGetVerification.class);
    registerGetverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.findpsw_password, "field 'registerPassword'", MyPassWord.class);
    target.registerVisible = Utils.findRequiredViewAsType(source, R.id.findpsw_visible, "field 'registerVisible'", VisibleView.class);
    view = Utils.findRequiredView(source, R.id.findpsw_register, "field 'registerRegister' and method 'onViewClicked'");
    target.registerRegister = Utils.castView(view, R.id.findpsw_register, "field 'registerRegister'", TextView.class);
    registerRegisterView = view;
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
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerPhone = null;
    target.registerYzm = null;
    target.registerGetver = null;
    target.registerPassword = null;
    target.registerVisible = null;
    target.registerRegister = null;

    // Only the two clicked views are kept in fields, because only they need their listeners
    // removed.
    registerGetverView.setOnClickListener(null);
    registerGetverView = null;
    registerRegisterView.setOnClickListener(null);
    registerRegisterView = null;
  }
}
