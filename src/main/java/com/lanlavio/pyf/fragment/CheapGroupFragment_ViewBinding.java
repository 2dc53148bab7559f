/*
 * Binds the fragment's refresh layout and recycler view, found by id in source, and unbind sets
 * both fields back to null. Calling unbind a second time throws IllegalStateException.
 */
package com.lanlavio.pyf.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CheapGroupFragment_ViewBinding implements Unbinder {
  private CheapGroupFragment target;

  public CheapGroupFragment_ViewBinding(CheapGroupFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view has a different type.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.cheapgroup_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.cheapgroup_recycler_view, "field 'recyclerview'", MyRecyclerview.class);
  }

  @Override
  public void unbind() {
    CheapGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
  }
}
