/*
 * Binds MyItemAdapter.ViewHolder's picture and name views by id and releases them in unbind.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class MyItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyItemAdapter.ViewHolder target;

  public MyItemAdapter$ViewHolder_ViewBinding(MyItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id makes the required lookup throw, naming the field in the message.
    target.myItemPic = Utils.findRequiredViewAsType(source, R.id.my_item_pic, "field 'myItemPic'", ImageView.class);
    target.myItemName = Utils.findRequiredViewAsType(source, R.id.my_item_name, "field 'myItemName'", TextView.class);
  }

  @Override
  public void unbind() {
    MyItemAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a repeated unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myItemPic = null;
    target.myItemName = null;
  }
}
