/*
 * Binds RobTypeAdapter.ViewHolder's scrollView and tabView to the home_type_sc and
 * banner_indicator_ll views in the row, and clears them again on unbind. The constructor does the
 * lookups and fails with an exception if either view is missing or of the wrong type.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class RobTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RobTypeAdapter.ViewHolder target;

  public RobTypeAdapter$ViewHolder_ViewBinding(RobTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.home_type_sc, "field 'scrollView'", HorizontalScrollView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.banner_indicator_ll, "field 'tabView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RobTypeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tabView = null;
  }
}
