/*
 * Links HomeMessageFragment's tab and pager fields to their views, failing fast if either id is
 * missing or of the wrong type, and clears both on unbind; a second unbind throws because target
 * is already null.
 */
package com.lanlavio.pyf.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lanlavio.pyf.R;

public class HomeMessageFragment_ViewBinding implements Unbinder {
  private HomeMessageFragment target;

  public HomeMessageFragment_ViewBinding(HomeMessageFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.homemessage_tab, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.homemessage_viewpage, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HomeMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
