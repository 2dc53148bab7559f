/*
 * Binds the two TextViews of HouseDetailMessageAdapter.ViewHolder from an inflated row, and clears
 * them again on unbind. The constructor needs a view that holds both ids, and unbind can succeed
 * only once.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class HouseDetailMessageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseDetailMessageAdapter.ViewHolder target;

  public HouseDetailMessageAdapter$ViewHolder_ViewBinding(HouseDetailMessageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.houseDmesYkf = Utils.findRequiredViewAsType(source, R.id.house_dmes_ykf, "field 'houseDmesYkf'", TextView.class);
    target.houseDmesQzt = Utils.findRequiredViewAsType(source, R.id.house_dmes_qzt, "field 'houseDmesQzt'", TextView.class);
  }

  @Override
  public void unbind() {
    HouseDetailMessageAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseDmesYkf = null;
    target.houseDmesQzt = null;
  }
}
