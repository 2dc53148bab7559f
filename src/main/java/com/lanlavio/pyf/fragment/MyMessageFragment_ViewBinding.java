/*
 * Links MyMessageFragment's annotated fields to views in its inflated layout by id, and sends
 * clicks on the close and open views to onViewClicked. Both click handlers use
 * DebouncingOnClickListener, so rapid repeated taps are reduced to one. unbind undoes all of this
 * once and clears the target.
 */
package com.lanlavio.pyf.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyMessageFragment_ViewBinding implements Unbinder {
  private MyMessageFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners.
   */
  private View mymessageCloseView;
  private View mymessageOpenView;

  public MyMessageFragment_ViewBinding(final MyMessageFragment target, View source) {
    this.target = target;

    View view;
    target.search = Utils.findRequiredViewAsType(source, R.id.mymessage_search, "field 'search'", EditText.class);
    // findRequiredView fails at binding time if the id is missing from the layout, instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.mymessage_close, "field 'mymessageClose' and method 'onViewClicked'");
    target.mymessageClose = Utils.castView(view, R.id.mymessage_close, "field 'mymessageClose'", TextView.class);
    mymessageCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noti = Utils.findRequiredViewAsType(source, R.id.mymessage_noti, "field 'noti'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.mymessage_open, "field 'mymessageOpen' and method 'onViewClicked'");
    target.mymessageOpen = Utils.castView(view, R.id.mymessage_open, "field 'mymessageOpen'", TextView.class);
    mymessageOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.mymessage_recycler_view, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mymessage_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyMessageFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.mymessageClose = null;
    target.noti = null;
    target.mymessageOpen = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;

    // Removing the listeners drops the anonymous click handlers, which still hold the fragment.
    mymessageCloseView.setOnClickListener(null);
    mymessageCloseView = null;
    mymessageOpenView.setOnClickListener(null);
    mymessageOpenView = null;
  }
}
