/*
 * Connects HomeFragment's bound fields to views in the inflated layout and routes taps on the
 * search bar, go-to-top button and tx to its onViewClicked. Each lookup fails fast if the id is
 * missing or has the wrong view type. The three clickable views are kept so unbind can detach
 * their listeners; unbind also nulls the fragment's view fields.
 */
package com.lanlavio.pyf.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View view7f0901a0;

  private View view7f090199;

  private View view7f0901a9;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.home_search, "field 'homeSearch' and method 'onViewClicked'");
    target.homeSearch = Utils.castView(view, R.id.home_search, "field 'homeSearch'", LinearLayout.class);
    view7f0901a0 = view;
    // The debouncing listener forwards to onViewClicked while filtering rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.home_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'recyclerview'", MyRecyclerview.class);
    view = Utils.findRequiredView(source, R.id.home_recycler_gotop, "field 'gotop' and method 'onViewClicked'");
    target.gotop = Utils.castView(view, R.id.home_recycler_gotop, "field 'gotop'", ImageView.class);
    view7f090199 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_tx, "field 'tx' and method 'onViewClicked'");
    target.tx = Utils.castView(view, R.id.home_tx, "field 'tx'", ImageView.class);
    view7f0901a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeSearch = null;
    target.smartRefreshLayout = null;
    target.recyclerview = null;
    target.gotop = null;
    target.tx = null;

    view7f0901a0.setOnClickListener(null);
    view7f0901a0 = null;
    view7f090199.setOnClickListener(null);
    view7f090199 = null;
    view7f0901a9.setOnClickListener(null);
    view7f0901a9 = null;
  }
}
