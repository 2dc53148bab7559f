/*
 * Assigns VerLoginActivity's phone and code inputs plus three clickable views. A click on any of
 * the three goes to the activity's single onViewClicked, which receives the clicked view so it can
 * tell them apart by id. Each clickable view is kept in its own field so unbind can detach its
 * listener. unbind nulls every bound field, then detaches the listeners, and may run only once.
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

public class VerLoginActivity_ViewBinding implements Unbinder {
  private VerLoginActivity target;

  private View verphoneGetverView;

  private View verphoneLoginView;

  private View verphoneUserView;

  /**
   * Searches from the decor view, so the activity's content view must already be in place.
   */
  public VerLoginActivity_ViewBinding(VerLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerLoginActivity_ViewBinding(final VerLoginActivity target, View source) {
    this.target = target;

    View view;
    target.verloginPhone = Utils.findRequiredViewAsType(source, R.id.verlogin_phone, "field 'verloginPhone'", EditText.class);
    target.verphoneYzm = Utils.findRequiredViewAsType(source, R.id.verphone_yzm, "field 'verphoneYzm'", EditText.class);
    // The single local variable is reused for each clickable view, so each one is saved into its
    // dedicated field before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.verphone_getver, "field 'verphoneGetver' and method 'onViewClicked'");
    target.verphoneGetver = Utils.castView(view, R.id.verphone_getver, "field 'verphoneGetver'", AppGetVerification.class);
    verphoneGetverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the view that was clicked; onViewClicked switches on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verphone_Login, "field 'verphoneLogin' and method 'onViewClicked'");
    target.verphoneLogin = Utils.castView(view, R.id.verphone_Login, "field 'verphoneLogin'", TextView.class);
    verphoneLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.verphone_user, "field 'verphoneUser' and method 'onViewClicked'");
    target.verphoneUser = Utils.castView(view, R.id.verphone_user, "field 'verphoneUser'", TextView.class);
    verphoneUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verloginPhone = null;
    target.verphoneYzm = null;
    target.verphoneGetver = null;
    target.verphoneLogin = null;
    target.verphoneUser = null;

    // Each listener captures the final target, so removing them stops the views from keeping the
    // activity reachable.
    verphoneGetverView.setOnClickListener(null);
    verphoneGetverView = null;
    verphoneLoginView.setOnClickListener(null);
    verphoneLoginView = null;
    verphoneUserView.setOnClickListener(null);
    verphoneUserView = null;
  }
}
