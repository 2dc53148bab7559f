/*
 * Finds the avatar image for a GroupPersonView holder by id and clears it on unbind. Calling
 * unbind again throws, because the stored target is already null by then.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanlavio.pyf.R;

public class GroupPersonView$ViewHolder_ViewBinding implements Unbinder {
  private GroupPersonView.ViewHolder target;

  public GroupPersonView$ViewHolder_ViewBinding(GroupPersonView.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming field pic, if the layout lacks the id or the view is not a RoundedImageView.
    target.pic = Utils.findRequiredViewAsType(source, R.id.group_time_people_pic, "field 'pic'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    GroupPersonView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic = null;
  }
}
