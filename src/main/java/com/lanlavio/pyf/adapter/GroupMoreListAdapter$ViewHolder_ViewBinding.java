/*
 * Binds a GroupMoreListAdapter.ViewHolder to its item layout. The constructor looks up five views
 * in source by id and stores them in the holder's fields, and unbind sets those same fields back
 * to null. Each binding can be unbound only once.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.GroupCheapTimeView;

public class GroupMoreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupMoreListAdapter.ViewHolder target;

  public GroupMoreListAdapter$ViewHolder_ViewBinding(GroupMoreListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type. The
    // quoted field name is used only in that error message.
    target.groupThreePic = Utils.findRequiredViewAsType(source, R.id.group_three_pic, "field 'groupThreePic'", RoundedImageView.class);
    target.groupThreeTitle = Utils.findRequiredViewAsType(source, R.id.group_three_title, "field 'groupThreeTitle'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.group_three_tab, "field 'tag'", LinearLayout.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.group_three_time, "field 'time'", GroupCheapTimeView.class);
    target.groupThreeGo = Utils.findRequiredViewAsType(source, R.id.group_three_go, "field 'groupThreeGo'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMoreListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupThreePic = null;
    target.groupThreeTitle = null;
    target.tag = null;
    target.time = null;
    target.groupThreeGo = null;
  }
}
