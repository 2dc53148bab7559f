/*
 * Assigns the two TextView fields of HouseDetailCommissionAdapter.ViewHolder by id from the item
 * view, throwing if either is missing or of another class. unbind nulls them again and throws on a
 * second call.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class HouseDetailCommissionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseDetailCommissionAdapter.ViewHolder target;

  public HouseDetailCommissionAdapter$ViewHolder_ViewBinding(
      HouseDetailCommissionAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.house_detail_item, "field 'textView'", TextView.class);
    target.bb = Utils.findRequiredViewAsType(source, R.id.house_detail_bb, "field 'bb'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDetailCommissionAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.bb = null;
  }
}
