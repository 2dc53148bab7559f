/*
 * Binds CheapHouseActivity's recycler view and SmartRefreshLayout by id, looking under the decor
 * view when only the activity is given. No click listeners are set up, so unbind only nulls the
 * two fields. It throws IllegalStateException if the bindings were already cleared.
 */
package com.lanlavio.pyf.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheapHouseActivity_ViewBinding implements Unbinder {
  private CheapHouseActivity target;

  public CheapHouseActivity_ViewBinding(CheapHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheapHouseActivity_ViewBinding(CheapHouseActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.cheaphouse_recycler_view, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cheaphouse_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CheapHouseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
