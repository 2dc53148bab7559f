/*
 * Connects ForgetPswOneActivity to its layout. Each bound field is looked up by id in the source
 * view and cast to its declared type. The code button and the submit button each get a debounced
 * click listener that passes the clicked view to onViewClicked. The one-argument constructor
 * searches the activity window's decor view. unbind clears the fields and listeners, and it works
 * only once.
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

public class ForgetPswOneActivity_ViewBinding implements Unbinder {
  private ForgetPswOneActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131296553;

  private View view2131296554;

  public ForgetPswOneActivity_ViewBinding(ForgetPswOneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPswOneActivity_ViewBinding(final ForgetPswOneActivity target, View source) {
    this.target = target;

    View view;
    target.for1Phone = Utils.findRequiredViewAsType(source, R.id.for1_phone, "field 'for1Phone'", EditText.class);
    target.for1Yzm = Utils.findRequiredViewAsType(source, R.id.for1_yzm, "field 'for1Yzm'", EditText.class);
    // findRequiredView is followed by castView because the same view is both stored in a field and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.for1_getver, "field 'for1Getver' and method 'onViewClicked'");
    target.for1Getver = Utils.castView(view, R.id.for1_getver, "field 'for1Getver'", AppGetVerification.class);
    view2131296553 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.for1_login, "field 'for1Login' and method 'onViewClicked'");
    target.for1Login = Utils.castView(view, R.id.for1_login, "field 'for1Login'", TextView.class);
    view2131296554 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPswOneActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.for1Phone = null;
    target.for1Yzm = null;
    target.for1Getver = null;
    target.for1Login = null;

    // The listeners are removed as well as the fields, so the views no longer call back into the
    // activity.
    view2131296553.setOnClickListener(null);
    view2131296553 = null;
    view2131296554.setOnClickListener(null);
    view2131296554 = null;
  }
}
