/*
 * Connects MyCustomerdetailActivity's seven display text views and its edit and delete buttons to
 * views in its layout. Both buttons send clicks to the activity's onViewClicked through debouncing
 * listeners. Their views are kept so unbind can detach those listeners. unbind nulls every bound
 * field, releases the button references and may run only once.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class MyCustomerdetailActivity_ViewBinding implements Unbinder {
  private MyCustomerdetailActivity target;

  /**
   * Button views held only so unbind can remove their click listeners.
   */
  private View cusdetailEditView;
  private View cusdetailDeleteView;

  public MyCustomerdetailActivity_ViewBinding(MyCustomerdetailActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyCustomerdetailActivity_ViewBinding(final MyCustomerdetailActivity target, View source) {
    this.target = target;

    View view;
    target.cusdetailName = Utils.findRequiredViewAsType(source, R.id.cusdetail_name, "field 'cusdetailName'", TextView.class);
    target.cusdetailPhone = Utils.findRequiredViewAsType(source, R.id.cusdetail_phone, "field 'cusdetailPhone'", TextView.class);
    target.cusdetailAddress = Utils.findRequiredViewAsType(source, R.id.cusdetail_address, "field 'cusdetailAddress'", TextView.class);
    target.cusdetailCome = Utils.findRequiredViewAsType(source, R.id.cusdetail_come, "field 'cusdetailCome'", TextView.class);
    target.cusdetailHouse = Utils.findRequiredViewAsType(source, R.id.cusdetail_house, "field 'cusdetailHouse'", TextView.class);
    target.cusdetailRemarks = Utils.findRequiredViewAsType(source, R.id.cusdetail_remarks, "field 'cusdetailRemarks'", TextView.class);
    target.cusdetailState = Utils.findRequiredViewAsType(source, R.id.cusdetail_state, "field 'cusdetailState'", TextView.class);
    // Looked up as a plain View because it serves as both the cusdetailEdit field and the click
    // source; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.cusdetail_edit, "field 'cusdetailEdit' and method 'onViewClicked'");
    target.cusdetailEdit = Utils.castView(view, R.id.cusdetail_edit, "field 'cusdetailEdit'", TextView.class);
    cusdetailEditView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cusdetail_delete, "field 'cusdetailDelete' and method 'onViewClicked'");
    target.cusdetailDelete = Utils.castView(view, R.id.cusdetail_delete, "field 'cusdetailDelete'", TextView.class);
    cusdetailDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyCustomerdetailActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cusdetailName = null;
    target.cusdetailPhone = null;
    target.cusdetailAddress = null;
    target.cusdetailCome = null;
    target.cusdetailHouse = null;
    target.cusdetailRemarks = null;
    target.cusdetailState = null;
    target.cusdetailEdit = null;
    target.cusdetailDelete = null;

    // Listeners are cleared so the views stop holding the activity through the captured target.
    cusdetailEditView.setOnClickListener(null);
    cusdetailEditView = null;
    cusdetailDeleteView.setOnClickListener(null);
    cusdetailDeleteView = null;
  }
}
