/*
 * Binds the ReleaseSuccessActivity's releaseSuccessMy TextView and sends its clicks to
 * onViewClicked; unbind clears the field and the listener and may succeed only once.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class ReleaseSuccessActivity_ViewBinding implements Unbinder {
  private ReleaseSuccessActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after nulling
   * that field.
   */
  private View releaseSuccessMyClick;

  public ReleaseSuccessActivity_ViewBinding(ReleaseSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseSuccessActivity_ViewBinding(final ReleaseSuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView throw IllegalStateException quoting this description if the
    // view is missing or not a TextView.
    view = Utils.findRequiredView(source, R.id.release_success_my, "field 'releaseSuccessMy' and method 'onViewClicked'");
    target.releaseSuccessMy = Utils.castView(view, R.id.release_success_my, "field 'releaseSuccessMy'", TextView.class);
    releaseSuccessMyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the activity's handler takes no argument and
        // serves this one view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseSuccessActivity target = this.target;
    // target is nulled first, so a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.releaseSuccessMy = null;

    releaseSuccessMyClick.setOnClickListener(null);
    releaseSuccessMyClick = null;
  }
}
