/*
 * Binds and releases the two views of a NoFindBottomView.ViewHolder: the constructor looks up each
 * view by id under the row's root and stores it in the holder's fields, and unbind clears them
 * once.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class NoFindBottomView$ViewHolder_ViewBinding implements Unbinder {
  private NoFindBottomView.ViewHolder target;

  public NoFindBottomView$ViewHolder_ViewBinding(NoFindBottomView.ViewHolder target,
      View source) {
    this.target = target;

    target.pic1 = Utils.findRequiredViewAsType(source, R.id.bottom_nofind, "field 'pic1'", TextView.class);
    target.bg = Utils.findRequiredViewAsType(source, R.id.bottom_bg, "field 'bg'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NoFindBottomView.ViewHolder target = this.target;
    // A second unbind call fails here, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic1 = null;
    target.bg = null;
  }
}
