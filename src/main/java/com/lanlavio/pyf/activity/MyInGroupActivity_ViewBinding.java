/*
 * Looks up the list and the refresh layout by id and stores them in the two MyInGroupActivity
 * fields; unbind sets them back to null. The lookup throws if a view is missing or has another
 * type. A second unbind throws because target has already been cleared.
 */
package com.lanlavio.pyf.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyInGroupActivity_ViewBinding implements Unbinder {
  private MyInGroupActivity target;

  public MyInGroupActivity_ViewBinding(MyInGroupActivity target) {
    // With no root view given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyInGroupActivity_ViewBinding(MyInGroupActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.mmygroupin_recycler_view, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mygroupin_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyInGroupActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
