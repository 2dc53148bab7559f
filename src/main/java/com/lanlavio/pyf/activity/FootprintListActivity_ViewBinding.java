/*
 * Binds FootprintListActivity's recycler view and refresh layout from a root view. Neither has a
 * click binding, so no view references are kept, and unbind only nulls the two activity fields.
 */
package com.lanlavio.pyf.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FootprintListActivity_ViewBinding implements Unbinder {
  private FootprintListActivity target;

  public FootprintListActivity_ViewBinding(FootprintListActivity target) {
    // The decor view is the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  public FootprintListActivity_ViewBinding(FootprintListActivity target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not of the given type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.footprint_recycler_view, "field 'recyclerView'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.footprint_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FootprintListActivity target = this.target;
    // A repeated unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
