/*
 * Connects FindCheapActivity's refresh layout and recycler fields to views found by id, and nulls
 * both in unbind. This binder attaches no click listeners. Each lookup throws if its view is
 * missing or of the wrong type, and a second unbind throws because the target is already cleared.
 */
package com.lanlavio.pyf.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FindCheapActivity_ViewBinding implements Unbinder {
  private FindCheapActivity target;

  public FindCheapActivity_ViewBinding(FindCheapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindCheapActivity_ViewBinding(FindCheapActivity target, View source) {
    this.target = target;

    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.findcheap_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.findcheap_recycler_view, "field 'recyclerview'", MyRecyclerview.class);
  }

  @Override
  public void unbind() {
    FindCheapActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerview = null;
  }
}
