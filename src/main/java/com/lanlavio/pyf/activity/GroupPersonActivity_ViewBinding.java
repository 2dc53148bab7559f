/*
 * Connects GroupPersonActivity's fields to its layout views with ButterKnife. The constructor
 * finds the list, refresh layout, countdown, share button and count container by id, and sends
 * debounced taps on the share button to onViewClicked. unbind clears those fields and removes the
 * click listener.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.GroupDetailTimeView;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroupPersonActivity_ViewBinding implements Unbinder {
  private GroupPersonActivity target;

  private View shareView;

  public GroupPersonActivity_ViewBinding(GroupPersonActivity target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public GroupPersonActivity_ViewBinding(final GroupPersonActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.group_person_recycler_view, "field 'recyclerView'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.group_person_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.group_person_time, "field 'time'", GroupDetailTimeView.class);
    View view;
    // The share view serves both as a field and as the click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.group_person_share, "field 'share' and method 'onViewClicked'");
    target.share = Utils.castView(view, R.id.group_person_share, "field 'share'", ImageView.class);
    // A reference is kept so unbind can remove the listener after the field has been cleared.
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.number = Utils.findRequiredViewAsType(source, R.id.group_person_num, "field 'number'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupPersonActivity target = this.target;
    // A second unbind call fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.time = null;
    target.share = null;
    target.number = null;

    // The listener is detached so the view no longer refers back to the activity.
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
