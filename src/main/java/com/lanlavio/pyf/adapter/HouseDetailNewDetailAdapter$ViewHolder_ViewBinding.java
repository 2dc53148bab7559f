/*
 * Binds the single TextView field of HouseDetailNewDetailAdapter.ViewHolder to the row's
 * house_dmes_pv view, and nulls it again on unbind.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class HouseDetailNewDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseDetailNewDetailAdapter.ViewHolder target;

  public HouseDetailNewDetailAdapter$ViewHolder_ViewBinding(
      HouseDetailNewDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no house_dmes_pv view or it is not a TextView. The quoted field name
    // appears in that error.
    target.textView = Utils.findRequiredViewAsType(source, R.id.house_dmes_pv, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDetailNewDetailAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
