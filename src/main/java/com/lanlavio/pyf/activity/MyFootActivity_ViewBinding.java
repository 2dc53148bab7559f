/*
 * Connects MyFootActivity's recycler view and refresh layout to their views in the layout, and
 * nulls both fields on unbind.
 */
package com.lanlavio.pyf.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFootActivity_ViewBinding implements Unbinder {
  private MyFootActivity target;

  public MyFootActivity_ViewBinding(MyFootActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public MyFootActivity_ViewBinding(MyFootActivity target, View source) {
    this.target = target;

    // Throws, naming the field, if the id is missing or the view is not of the expected class.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.myfoot_recycler_view, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.myfoot_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFootActivity target = this.target;
    // A second unbind throws, and target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
  }
}
