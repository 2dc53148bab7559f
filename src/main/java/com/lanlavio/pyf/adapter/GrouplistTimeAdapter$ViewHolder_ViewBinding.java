/*
 * Connects a GrouplistTimeAdapter.ViewHolder to its item view: the constructor finds the name,
 * picture, count, countdown, price and state views by id and stores each one in the holder, and
 * unbind clears all six along with the target.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.GroupRushView;

public class GrouplistTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GrouplistTimeAdapter.ViewHolder target;

  public GrouplistTimeAdapter$ViewHolder_ViewBinding(GrouplistTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.group_list_item_name, "field 'name'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.group_list_item_pic, "field 'pic'", RoundedImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.group_list_item_number, "field 'number'", TextView.class);
    // The countdown slot must be a GroupRushView, or the lookup throws and names field 'time'.
    target.time = Utils.findRequiredViewAsType(source, R.id.group_list_item_time, "field 'time'", GroupRushView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.group_list_item_money, "field 'money'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.group_list_item_state, "field 'state'", TextView.class);
  }

  @Override
  public void unbind() {
    GrouplistTimeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.pic = null;
    target.number = null;
    target.time = null;
    target.money = null;
    target.state = null;
  }
}
