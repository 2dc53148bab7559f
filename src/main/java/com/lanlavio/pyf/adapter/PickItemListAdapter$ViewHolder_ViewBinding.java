/*
 * Looks up the seven widgets of a pick-list row by resource id and stores each one in the matching
 * field of a PickItemListAdapter.ViewHolder, then clears them again. The constructor is the only
 * place these fields are set. unbind is meant to run once afterwards to drop the view references.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class PickItemListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PickItemListAdapter.ViewHolder target;

  /**
   * Each lookup uses findRequiredViewAsType, which fails right here if the layout lacks the id or
   * the view is of another type. The quoted text names the field in that error.
   */
  public PickItemListAdapter$ViewHolder_ViewBinding(PickItemListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.homeListPic = Utils.findRequiredViewAsType(source, R.id.pick_list_pic, "field 'homeListPic'", ImageView.class);
    target.homeListName = Utils.findRequiredViewAsType(source, R.id.pick_list_name, "field 'homeListName'", TextView.class);
    target.homeListType = Utils.findRequiredViewAsType(source, R.id.pick_list_type, "field 'homeListType'", TextView.class);
    target.homeListMoney = Utils.findRequiredViewAsType(source, R.id.pick_list_money, "field 'homeListMoney'", TextView.class);
    target.homeListLook = Utils.findRequiredViewAsType(source, R.id.pick_list_look, "field 'homeListLook'", LinearLayout.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.pick_list_tag, "field 'tag'", LinearLayout.class);
    target.smallpic = Utils.findRequiredViewAsType(source, R.id.pick_list_smallpic, "field 'smallpic'", ImageView.class);
  }

  @Override
  public void unbind() {
    PickItemListAdapter.ViewHolder target = this.target;
    // The target is read into a local and the stored reference is cleared before the fields are
    // nulled. A second unbind therefore finds null and throws, instead of clearing twice.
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
