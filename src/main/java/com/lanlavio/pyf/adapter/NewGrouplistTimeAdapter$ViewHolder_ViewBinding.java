/*
 * Binds the six row views of NewGrouplistTimeAdapter.ViewHolder. It uses the same ids and types as
 * the MyGroupAdapter binding, so both adapters' layouts must supply all six.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.GroupRushView;

public class NewGrouplistTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private NewGrouplistTimeAdapter.ViewHolder target;

  public NewGrouplistTimeAdapter$ViewHolder_ViewBinding(NewGrouplistTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the id is missing or the view has a different
    // type.
    target.name = Utils.findRequiredViewAsType(source, R.id.newgroup_list_item_name, "field 'name'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.newgroup_list_item_pic, "field 'pic'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.newgroup_list_item_number, "field 'number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.newgroup_list_item_time, "field 'time'", GroupRushView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.newgroup_list_item_money, "field 'money'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.newgroup_list_item_state, "field 'state'", TextView.class);
  }

  @Override
  public void unbind() {
    NewGrouplistTimeAdapter.ViewHolder target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the six fields lets the holder drop its view references after unbind.
    target.name = null;
    target.pic = null;
    target.number = null;
    target.time = null;
    target.money = null;
    target.state = null;
  }
}
