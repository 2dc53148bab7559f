/*
 * Binds ForgetPswTwoActivity's two password inputs and its confirm button by id from the source
 * view. The one-argument constructor uses the window's decor view as that source. Clicks on the
 * confirm button go through a debouncing listener to the activity's no-argument onViewClicked, so
 * the clicked view is not passed on. unbind nulls the fields and removes the listener, and it
 * throws if called twice.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyPassWord;

public class ForgetPswTwoActivity_ViewBinding implements Unbinder {
  private ForgetPswTwoActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View view2131296557;

  public ForgetPswTwoActivity_ViewBinding(ForgetPswTwoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPswTwoActivity_ViewBinding(final ForgetPswTwoActivity target, View source) {
    this.target = target;

    View view;
    target.for2Pswf = Utils.findRequiredViewAsType(source, R.id.for2_pswf, "field 'for2Pswf'", MyPassWord.class);
    target.for2Psws = Utils.findRequiredViewAsType(source, R.id.for2_psws, "field 'for2Psws'", MyPassWord.class);
    view = Utils.findRequiredView(source, R.id.for2_confirm, "field 'for2Confirm' and method 'onViewClicked'");
    target.for2Confirm = Utils.castView(view, R.id.for2_confirm, "field 'for2Confirm'", TextView.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPswTwoActivity target = this.target;
    // A repeated unbind fails here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.for2Pswf = null;
    target.for2Psws = null;
    target.for2Confirm = null;

    view2131296557.setOnClickListener(null);
    view2131296557 = null;
  }
}
