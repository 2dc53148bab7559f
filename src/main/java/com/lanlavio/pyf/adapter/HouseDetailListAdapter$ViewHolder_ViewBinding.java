/*
 * Binds the single LinearLayout field of HouseDetailListAdapter.ViewHolder by id, throwing if that
 * view is absent or of another class. unbind nulls it and throws on a repeat call.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class HouseDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseDetailListAdapter.ViewHolder target;

  public HouseDetailListAdapter$ViewHolder_ViewBinding(HouseDetailListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.houseDeliPic = Utils.findRequiredViewAsType(source, R.id.house_deli_pic, "field 'houseDeliPic'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HouseDetailListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseDeliPic = null;
  }
}
