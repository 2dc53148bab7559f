/*
 * Connects SellHouseManagerActivity's @BindView fields to views found under a root view and sends
 * taps on sell_no_sell and sell_yes_sell to the activity's onViewClicked. The two clickable views
 * are also kept in this object so unbind can remove their listeners; the other four fields are
 * plain lookups. unbind can run once and clears both the activity fields and the listeners.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SellHouseManagerActivity_ViewBinding implements Unbinder {
  private SellHouseManagerActivity target;

  private View sellNoSellView;
  private View sellYesSellView;

  public SellHouseManagerActivity_ViewBinding(SellHouseManagerActivity target) {
    // The decor view is the search root, so the ids must exist in the layout set on the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SellHouseManagerActivity_ViewBinding(final SellHouseManagerActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException naming this description if the id is missing; castView below
    // throws likewise if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.sell_no_sell, "field 'sellNoSell' and method 'onViewClicked'");
    target.sellNoSell = Utils.castView(view, R.id.sell_no_sell, "field 'sellNoSell'", TextView.class);
    sellNoSellView = view;
    // Debounced: a second tap on any debounced view before the next frame is dropped, so one
    // double tap opens one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sellNo = Utils.findRequiredViewAsType(source, R.id.sell_no, "field 'sellNo'", LinearLayout.class);
    // MyRecyclerview and SmartRefreshLayout are checked by class, so the layout must hold those
    // types or their subclasses at these ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.sell_yes_recycler_view, "field 'recyclerView'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sell_yes_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sell_yes_sell, "field 'sellYesSell' and method 'onViewClicked'");
    target.sellYesSell = Utils.castView(view, R.id.sell_yes_sell, "field 'sellYesSell'", TextView.class);
    sellYesSellView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sellYes = Utils.findRequiredViewAsType(source, R.id.sell_yes, "field 'sellYes'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SellHouseManagerActivity target = this.target;
    // Guards against a second unbind; the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sellNoSell = null;
    target.sellNo = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.sellYesSell = null;
    target.sellYes = null;

    // Detaching listeners releases the activity reference that each anonymous listener captured.
    sellNoSellView.setOnClickListener(null);
    sellNoSellView = null;
    sellYesSellView.setOnClickListener(null);
    sellYesSellView = null;
  }
}
