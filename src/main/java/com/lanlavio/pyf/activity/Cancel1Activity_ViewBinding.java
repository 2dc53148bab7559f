/*
 * Wires debounced clicks on cancel_next to Cancel1Activity.onViewClicked and detaches them on
 * unbind. No view fields are bound, so the lookup only serves the click binding.
 */
package com.lanlavio.pyf.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class Cancel1Activity_ViewBinding implements Unbinder {
  private Cancel1Activity target;

  private View cancelNextView;

  public Cancel1Activity_ViewBinding(Cancel1Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public Cancel1Activity_ViewBinding(final Cancel1Activity target, View source) {
    this.target = target;

    View view;
    // The view is kept in cancelNextView only so that unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.cancel_next, "method 'onViewClicked'");
    cancelNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cancelNextView.setOnClickListener(null);
    cancelNextView = null;
  }
}
