/*
 * Looks up the name, state and house text views of a MyCustomerAdapter holder and stores them on
 * it; unbind nulls those three fields again.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class MyCustomerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCustomerAdapter.ViewHolder target;

  @UiThread
  public MyCustomerAdapter$ViewHolder_ViewBinding(MyCustomerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or is not a TextView, naming the quoted
    // field in the error.
    target.myCustomerName = Utils.findRequiredViewAsType(source, R.id.my_customer_name, "field 'myCustomerName'", TextView.class);
    target.myCustomerState = Utils.findRequiredViewAsType(source, R.id.my_customer_state, "field 'myCustomerState'", TextView.class);
    target.myCustomerHouse = Utils.findRequiredViewAsType(source, R.id.my_customer_house, "field 'myCustomerHouse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCustomerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already cleared and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myCustomerName = null;
    target.myCustomerState = null;
    target.myCustomerHouse = null;
  }
}
