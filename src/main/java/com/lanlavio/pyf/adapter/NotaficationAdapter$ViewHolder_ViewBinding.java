/*
 * Binds and releases the five views of a NotaficationAdapter.ViewHolder: the constructor finds
 * each by id under the row's root view, checks its type and stores it into the holder, and unbind
 * drops all five references once.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class NotaficationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NotaficationAdapter.ViewHolder target;

  public NotaficationAdapter$ViewHolder_ViewBinding(NotaficationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these ids or holding the wrong view
    // class fails during binding rather than later.
    target.notifaItemPic = Utils.findRequiredViewAsType(source, R.id.notifa_item_pic, "field 'notifaItemPic'", ImageView.class);
    target.notifaItemState = Utils.findRequiredViewAsType(source, R.id.notifa_item_state, "field 'notifaItemState'", TextView.class);
    target.notifaItemTv1 = Utils.findRequiredViewAsType(source, R.id.notifa_item_tv1, "field 'notifaItemTv1'", TextView.class);
    target.notifaItemTv2 = Utils.findRequiredViewAsType(source, R.id.notifa_item_tv2, "field 'notifaItemTv2'", TextView.class);
    target.notifaItemArrow = Utils.findRequiredViewAsType(source, R.id.notifa_item_arrow, "field 'notifaItemArrow'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    NotaficationAdapter.ViewHolder target = this.target;
    // Unbinding twice is rejected because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.notifaItemPic = null;
    target.notifaItemState = null;
    target.notifaItemTv1 = null;
    target.notifaItemTv2 = null;
    target.notifaItemArrow = null;
  }
}
