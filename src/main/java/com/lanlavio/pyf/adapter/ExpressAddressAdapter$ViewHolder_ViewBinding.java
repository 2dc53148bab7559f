/*
 * Connects the address text and the arrow image of ExpressAddressAdapter.ViewHolder to views of an
 * inflated row, and drops them on unbind.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class ExpressAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExpressAddressAdapter.ViewHolder target;

  @UiThread
  public ExpressAddressAdapter$ViewHolder_ViewBinding(ExpressAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception with the field name if the id is missing or the view is not of the
    // expected type.
    target.address = Utils.findRequiredViewAsType(source, R.id.express_address_name, "field 'address'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.express_address_iv, "field 'arrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpressAddressAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.address = null;
    target.arrow = null;
  }
}
