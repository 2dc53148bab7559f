/*
 * Binds RobCheapActivity's recycler view, refresh layout and go-to-top image by id under a root
 * view, the decor view by default; unbind nulls them and may succeed only once.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RobCheapActivity_ViewBinding implements Unbinder {
  private RobCheapActivity target;

  public RobCheapActivity_ViewBinding(RobCheapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RobCheapActivity_ViewBinding(RobCheapActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException quoting its description if the view is missing or
    // of the wrong type.
    target.robRecyclerView = Utils.findRequiredViewAsType(source, R.id.rob_recycler_view, "field 'robRecyclerView'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rob_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.robRecyclerGotop = Utils.findRequiredViewAsType(source, R.id.rob_recycler_gotop, "field 'robRecyclerGotop'", ImageView.class);
  }

  @Override
  public void unbind() {
    RobCheapActivity target = this.target;
    // target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.robRecyclerView = null;
    target.smartRefreshLayout = null;
    target.robRecyclerGotop = null;
  }
}
