/*
 * Connects a GrouplistInAdapter.ViewHolder to its item view: the constructor finds the name,
 * picture, remaining-places, price and state views by id and stores each one in the holder, and
 * unbind clears all five along with the target.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanlavio.pyf.R;

public class GrouplistInAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GrouplistInAdapter.ViewHolder target;

  public GrouplistInAdapter$ViewHolder_ViewBinding(GrouplistInAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if no view has that id or the view is not of the given class, and the
    // message names the quoted field.
    target.groupListinItemName = Utils.findRequiredViewAsType(source, R.id.group_listin_item_name, "field 'groupListinItemName'", TextView.class);
    target.groupListinItemPic = Utils.findRequiredViewAsType(source, R.id.group_listin_item_pic, "field 'groupListinItemPic'", RoundedImageView.class);
    target.groupListinItemNumber = Utils.findRequiredViewAsType(source, R.id.group_listin_item_number, "field 'groupListinItemNumber'", TextView.class);
    target.groupListinItemMoney = Utils.findRequiredViewAsType(source, R.id.group_listin_item_money, "field 'groupListinItemMoney'", TextView.class);
    target.groupListinItemState = Utils.findRequiredViewAsType(source, R.id.group_listin_item_state, "field 'groupListinItemState'", TextView.class);
  }

  @Override
  public void unbind() {
    GrouplistInAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupListinItemName = null;
    target.groupListinItemPic = null;
    target.groupListinItemNumber = null;
    target.groupListinItemMoney = null;
    target.groupListinItemState = null;
  }
}
