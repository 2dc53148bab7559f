/*
 * Looks up the horizontal scroll view and the tab row of a HomeTypeAdapter.ViewHolder by id and
 * stores them in its fields. unbind clears both fields and throws if called again, because target
 * is nulled on the first call.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class HomeTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeTypeAdapter.ViewHolder target;

  @UiThread
  public HomeTypeAdapter$ViewHolder_ViewBinding(HomeTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids are required. A missing view or a view of the wrong type throws here, while the
    // holder is being created.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.home_type_sc, "field 'scrollView'", HorizontalScrollView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.banner_indicator_ll, "field 'tabView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tabView = null;
  }
}
