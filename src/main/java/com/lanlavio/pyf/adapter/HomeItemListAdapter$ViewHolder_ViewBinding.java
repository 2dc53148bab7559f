/*
 * Connects a HomeItemListAdapter.ViewHolder to its row layout: the constructor looks up seven
 * views by id in the source view, casts each to the expected widget type and stores it in the
 * matching holder field, and unbind sets those fields back to null.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class HomeItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeItemListAdapter.ViewHolder target;

  public HomeItemListAdapter$ViewHolder_ViewBinding(HomeItemListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field when an id is missing from the
    // layout or has another view type, so the row layout must keep all seven ids with these types.
    target.homeListPic = Utils.findRequiredViewAsType(source, R.id.home_list_pic, "field 'homeListPic'", ImageView.class);
    target.homeListName = Utils.findRequiredViewAsType(source, R.id.home_list_name, "field 'homeListName'", TextView.class);
    target.homeListType = Utils.findRequiredViewAsType(source, R.id.home_list_type, "field 'homeListType'", TextView.class);
    target.homeListMoney = Utils.findRequiredViewAsType(source, R.id.home_list_money, "field 'homeListMoney'", TextView.class);
    target.homeListLook = Utils.findRequiredViewAsType(source, R.id.home_list_look, "field 'homeListLook'", LinearLayout.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.home_list_tag, "field 'tag'", LinearLayout.class);
    target.smallpic = Utils.findRequiredViewAsType(source, R.id.home_list_smallpic, "field 'smallpic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeItemListAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeListPic = null;
    target.homeListName = null;
    target.homeListType = null;
    target.homeListMoney = null;
    target.homeListLook = null;
    target.tag = null;
    target.smallpic = null;
  }
}
