/*
 * Connects FindHouseActivity to its layout: it looks up five views under a root view, assigns them
 * to the activity's fields, and routes clicks on four of them to onViewClicked. It keeps the
 * clickable views in its own fields so that unbind can detach their listeners and clear every
 * reference, in the reverse of binding.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.flowlayout.MyTagFlowLayout;

public class FindHouseActivity_ViewBinding implements Unbinder {
  private FindHouseActivity target;

  private View findHouseMoneyView;
  private View findHouseTypeView;
  private View findHouseAreaView;
  private View findHouseFindView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public FindHouseActivity_ViewBinding(FindHouseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindHouseActivity_ViewBinding(final FindHouseActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing under the root; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.find_house_money, "field 'findHouseMoney' and method 'onViewClicked'");
    target.findHouseMoney = Utils.castView(view, R.id.find_house_money, "field 'findHouseMoney'", LinearLayout.class);
    findHouseMoneyView = view;
    // The debouncing listener ignores clicks that arrive too soon after a previous one, so a
    // double tap opens a picker or dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_house_type, "field 'findHouseType' and method 'onViewClicked'");
    target.findHouseType = Utils.castView(view, R.id.find_house_type, "field 'findHouseType'", LinearLayout.class);
    findHouseTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_house_area, "field 'findHouseArea' and method 'onViewClicked'");
    target.findHouseArea = Utils.castView(view, R.id.find_house_area, "field 'findHouseArea'", LinearLayout.class);
    findHouseAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The tag layout has no click binding, so no view reference is kept for it.
    target.findHouseTag = Utils.findRequiredViewAsType(source, R.id.find_house_tag, "field 'findHouseTag'", MyTagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.find_house_find, "field 'find' and method 'onViewClicked'");
    target.find = Utils.castView(view, R.id.find_house_find, "field 'find'", TextView.class);
    findHouseFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FindHouseActivity target = this.target;
    // A second unbind call fails here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findHouseMoney = null;
    target.findHouseType = null;
    target.findHouseArea = null;
    target.findHouseTag = null;
    target.find = null;

    // Removing the listeners drops the anonymous classes, which hold a reference to the activity.
    findHouseMoneyView.setOnClickListener(null);
    findHouseMoneyView = null;
    findHouseTypeView.setOnClickListener(null);
    findHouseTypeView = null;
    findHouseAreaView.setOnClickListener(null);
    findHouseAreaView = null;
    findHouseFindView.setOnClickListener(null);
    findHouseFindView = null;
  }
}
