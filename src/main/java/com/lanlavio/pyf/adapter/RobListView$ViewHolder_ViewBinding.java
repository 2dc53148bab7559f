/*
 * Binds the picture, count and title views of a RobListView.ViewHolder by id in the constructor
 * and sets them back to null in unbind. unbind throws on a second call because the stored target
 * is already cleared.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class RobListView$ViewHolder_ViewBinding implements Unbinder {
  private RobListView.ViewHolder target;

  /**
   * Each lookup fails here if the id is missing or the view is not of the requested class.
   */
  public RobListView$ViewHolder_ViewBinding(RobListView.ViewHolder target, View source) {
    this.target = target;

    target.roblistPic = Utils.findRequiredViewAsType(source, R.id.roblist_pic, "field 'roblistPic'", ImageView.class);
    target.roblistNumber = Utils.findRequiredViewAsType(source, R.id.roblist_number, "field 'roblistNumber'", TextView.class);
    target.roblistTitle = Utils.findRequiredViewAsType(source, R.id.roblist_title, "field 'roblistTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    RobListView.ViewHolder target = this.target;
    // Nulling the stored target first is what makes a repeated unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roblistPic = null;
    target.roblistNumber = null;
    target.roblistTitle = null;
  }
}
