/*
 * Wires the three views of EmptyView.ViewHolder from an inflated row and clears them again on
 * unbind.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class EmptyView$ViewHolder_ViewBinding implements Unbinder {
  private EmptyView.ViewHolder target;

  @UiThread
  public EmptyView$ViewHolder_ViewBinding(EmptyView.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the layout must contain all three.
    target.pic1 = Utils.findRequiredViewAsType(source, R.id.rec_empty_iv, "field 'pic1'", ImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.rec_empty_tv_1, "field 'tv_1'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.rec_empty_bg, "field 'bg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EmptyView.ViewHolder target = this.target;
    // Unbinding twice throws here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic1 = null;
    target.tv_1 = null;
    target.bg = null;
  }
}
