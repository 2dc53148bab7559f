/*
 * Connects GroupCheapActivity's fields to its layout views with ButterKnife. The constructor finds
 * each required view by id, assigns it to the activity and sends debounced clicks on the go-to-top
 * image to onViewClicked. unbind reverses this by clearing the fields and the listener.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupCheapActivity_ViewBinding implements Unbinder {
  private GroupCheapActivity target;

  private View pickRecyclerGotopView;

  public GroupCheapActivity_ViewBinding(GroupCheapActivity target) {
    // Uses the window's decor view as the root for all the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public GroupCheapActivity_ViewBinding(final GroupCheapActivity target, View source) {
    this.target = target;

    target.pickRecyclerView = Utils.findRequiredViewAsType(source, R.id.pick_recycler_view, "field 'pickRecyclerView'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pick_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.pick_recycler_gotop, "field 'pickRecyclerGotop' and method 'onViewClicked'");
    target.pickRecyclerGotop = Utils.castView(view, R.id.pick_recycler_gotop, "field 'pickRecyclerGotop'", ImageView.class);
    // Keeps the clicked view so that unbind can detach its listener.
    pickRecyclerGotopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    GroupCheapActivity target = this.target;
    // A second unbind call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickRecyclerView = null;
    target.smartRefreshLayout = null;
    target.pickRecyclerGotop = null;

    pickRecyclerGotopView.setOnClickListener(null);
    pickRecyclerGotopView = null;
  }
}
