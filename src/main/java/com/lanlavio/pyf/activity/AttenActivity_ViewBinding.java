/*
 * Looks up AttenActivity's good and shop TextViews by id in a source view, which defaults to the
 * window's decor view. The unbind method later clears both fields.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class AttenActivity_ViewBinding implements Unbinder {
  private AttenActivity target;

  public AttenActivity_ViewBinding(AttenActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AttenActivity_ViewBinding(AttenActivity target, View source) {
    this.target = target;

    target.good = Utils.findRequiredViewAsType(source, R.id.my_collect_good, "field 'good'", TextView.class);
    target.shop = Utils.findRequiredViewAsType(source, R.id.my_collect_shop, "field 'shop'", TextView.class);
  }

  @Override
  public void unbind() {
    AttenActivity target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.good = null;
    target.shop = null;
  }
}
