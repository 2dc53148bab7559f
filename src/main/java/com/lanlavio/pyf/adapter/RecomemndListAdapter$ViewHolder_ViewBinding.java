/*
 * Looks up the six widgets of a recommended-house row by id and assigns them to the fields of a
 * RecomemndListAdapter.ViewHolder. unbind clears those fields again. The lookups happen once in
 * the constructor, and unbind may be called only once afterwards.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanlavio.pyf.R;

public class RecomemndListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecomemndListAdapter.ViewHolder target;

  /**
   * Each findRequiredViewAsType call fails here if the id is missing or the view's type does not
   * match. The quoted string names the field in that error.
   */
  public RecomemndListAdapter$ViewHolder_ViewBinding(RecomemndListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.recomendFirstTitle = Utils.findRequiredViewAsType(source, R.id.recomend_first_title, "field 'recomendFirstTitle'", TextView.class);
    // This view must be a RoundedImageView in the layout, not just any ImageView, or the typed
    // lookup fails.
    target.recomendFirstPic = Utils.findRequiredViewAsType(source, R.id.recomend_first_pic, "field 'recomendFirstPic'", RoundedImageView.class);
    target.recomendFirstArea = Utils.findRequiredViewAsType(source, R.id.recomend_first_area, "field 'recomendFirstArea'", TextView.class);
    target.recomendFirstAddress = Utils.findRequiredViewAsType(source, R.id.recomend_first_address, "field 'recomendFirstAddress'", TextView.class);
    target.recomendFirstPrice = Utils.findRequiredViewAsType(source, R.id.recomend_first_price, "field 'recomendFirstPrice'", TextView.class);
    target.recomendFirstPpcd = Utils.findRequiredViewAsType(source, R.id.recomend_first_ppcd, "field 'recomendFirstPpcd'", TextView.class);
  }

  @Override
  public void unbind() {
    RecomemndListAdapter.ViewHolder target = this.target;
    // The stored target is cleared before the fields, so a repeated unbind sees null and throws
    // instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recomendFirstTitle = null;
    target.recomendFirstPic = null;
    target.recomendFirstArea = null;
    target.recomendFirstAddress = null;
    target.recomendFirstPrice = null;
    target.recomendFirstPpcd = null;
  }
}
