/*
 * Binds the one TextView field of HouseDetailNewItemAdapter.ViewHolder to the row's
 * house_detail_item view, and releases it on unbind.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class HouseDetailNewItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseDetailNewItemAdapter.ViewHolder target;

  public HouseDetailNewItemAdapter$ViewHolder_ViewBinding(
      HouseDetailNewItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.house_detail_item, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDetailNewItemAdapter.ViewHolder target = this.target;
    // A repeated unbind finds target null and throws, so the field is cleared once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
