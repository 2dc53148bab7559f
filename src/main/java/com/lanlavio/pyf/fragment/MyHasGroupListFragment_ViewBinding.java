/*
 * Looks up MyHasGroupListFragment's list and refresh layout by id, failing with a message naming
 * the field if either is absent. unbind nulls both fields, and a second call throws
 * IllegalStateException.
 */
package com.lanlavio.pyf.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyHasGroupListFragment_ViewBinding implements Unbinder {
  private MyHasGroupListFragment target;

  public MyHasGroupListFragment_ViewBinding(MyHasGroupListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rush_good_list, "field 'recyclerView'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rush_good_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyHasGroupListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
