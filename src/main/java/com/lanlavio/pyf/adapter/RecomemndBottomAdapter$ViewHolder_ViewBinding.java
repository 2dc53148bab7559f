/*
 * Binds the single search text view of a RecomemndBottomAdapter.ViewHolder by id in the
 * constructor and nulls it in unbind. unbind throws if it is called a second time.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class RecomemndBottomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecomemndBottomAdapter.ViewHolder target;

  public RecomemndBottomAdapter$ViewHolder_ViewBinding(RecomemndBottomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails here if the layout has no view with this id or it is not a TextView.
    target.rwcommendBottonFind = Utils.findRequiredViewAsType(source, R.id.rwcommend_botton_find, "field 'rwcommendBottonFind'", TextView.class);
  }

  @Override
  public void unbind() {
    RecomemndBottomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rwcommendBottonFind = null;
  }
}
