/*
 * Connects MyGroupListActivity's tab layout and view pager to their views in the layout, and nulls
 * both fields on unbind.
 */
package com.lanlavio.pyf.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanlavio.pyf.R;

public class MyGroupListActivity_ViewBinding implements Unbinder {
  private MyGroupListActivity target;

  public MyGroupListActivity_ViewBinding(MyGroupListActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyGroupListActivity_ViewBinding(MyGroupListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has the wrong class.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.group_tab, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.group_viewpage, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyGroupListActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
