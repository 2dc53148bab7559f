/*
 * Looks up the seven views of a MyCollectAdapter holder, the text and image views plus the tag
 * container, and stores them on the holder; unbind nulls the same seven fields.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class MyCollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MyCollectAdapter.ViewHolder target;

  @UiThread
  public MyCollectAdapter$ViewHolder_ViewBinding(MyCollectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not of the requested
    // class, naming the quoted field in the message.
    target.colllectItemTitle = Utils.findRequiredViewAsType(source, R.id.colllect_item_title, "field 'colllectItemTitle'", TextView.class);
    target.colllectItemPrice = Utils.findRequiredViewAsType(source, R.id.colllect_item_price, "field 'colllectItemPrice'", TextView.class);
    target.colllectItemImage = Utils.findRequiredViewAsType(source, R.id.colllect_item_image, "field 'colllectItemImage'", ImageView.class);
    target.colllectItemAddress = Utils.findRequiredViewAsType(source, R.id.colllect_item_address, "field 'colllectItemAddress'", TextView.class);
    target.colllectItemDetail = Utils.findRequiredViewAsType(source, R.id.colllect_item_detail, "field 'colllectItemDetail'", TextView.class);
    target.colllectItemSend = Utils.findRequiredViewAsType(source, R.id.colllect_item_send, "field 'colllectItemSend'", TextView.class);
    // The tag field is bound to the colllect_item_tag id and typed as LinearLayout, which
    // onBindViewHolder relies on when it casts child layout params.
    target.tag = Utils.findRequiredViewAsType(source, R.id.colllect_item_tag, "field 'tag'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind meets null above and throws.
    this.target = null;

    target.colllectItemTitle = null;
    target.colllectItemPrice = null;
    target.colllectItemImage = null;
    target.colllectItemAddress = null;
    target.colllectItemDetail = null;
    target.colllectItemSend = null;
    target.tag = null;
  }
}
