/*
 * Binds PickCheapActivity's recycler view, refresh layout and go-to-top image to views found under
 * a root view. Clicks on the image are routed to the activity's onViewClicked. unbind reverses all
 * of this and may run only once.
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

public class PickCheapActivity_ViewBinding implements Unbinder {
  private PickCheapActivity target;

  /**
   * Keeps the go-to-top view so unbind can detach its click listener after the activity's field is
   * nulled.
   */
  private View view2131297160;

  public PickCheapActivity_ViewBinding(PickCheapActivity target) {
    // Uses the window's decor view as the search root, so it works only after the activity's
    // content view exists.
    this(target, target.getWindow().getDecorView());
  }

  public PickCheapActivity_ViewBinding(final PickCheapActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's required lookups throw if the id is absent or the view has another type, so a
    // layout without these ids fails here.
    target.pickRecyclerView = Utils.findRequiredViewAsType(source, R.id.pick_recycler_view, "field 'pickRecyclerView'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pick_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // Finds the view untyped first because the same instance is needed both for the typed field
    // and for the listener.
    view = Utils.findRequiredView(source, R.id.pick_recycler_gotop, "field 'pickRecyclerGotop' and method 'onViewClicked'");
    target.pickRecyclerGotop = Utils.castView(view, R.id.pick_recycler_gotop, "field 'pickRecyclerGotop'", ImageView.class);
    view2131297160 = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PickCheapActivity target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pickRecyclerView = null;
    target.smartRefreshLayout = null;
    target.pickRecyclerGotop = null;

    // The listener is removed from the view itself because nulling the activity field alone would
    // leave it attached.
    view2131297160.setOnClickListener(null);
    view2131297160 = null;
  }
}
