/*
 * Finds the twelve views of a friend-list row and stores them in FriendListAdapter.ViewHolder,
 * then nulls the same twelve fields in unbind. The row holds two alternative groups of views, one
 * for the first row (friend_first_*) and one for ordinary rows (friend_list_*). Both groups are
 * looked up in every inflated row, so every id must exist in the layout or construction throws.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanlavio.pyf.R;

public class FriendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FriendListAdapter.ViewHolder target;

  public FriendListAdapter$ViewHolder_ViewBinding(FriendListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.friendFirstPic = Utils.findRequiredViewAsType(source, R.id.friend_first_pic, "field 'friendFirstPic'", RoundedImageView.class);
    target.friendFirstTime = Utils.findRequiredViewAsType(source, R.id.friend_first_time, "field 'friendFirstTime'", TextView.class);
    target.friendFirstGuanfang = Utils.findRequiredViewAsType(source, R.id.friend_first_guanfang, "field 'friendFirstGuanfang'", LinearLayout.class);
    target.friendListPic = Utils.findRequiredViewAsType(source, R.id.friend_list_pic, "field 'friendListPic'", RoundedImageView.class);
    target.friendListName = Utils.findRequiredViewAsType(source, R.id.friend_list_name, "field 'friendListName'", TextView.class);
    target.friendListConpany = Utils.findRequiredViewAsType(source, R.id.friend_list_conpany, "field 'friendListConpany'", TextView.class);
    target.friendListTime = Utils.findRequiredViewAsType(source, R.id.friend_list_time, "field 'friendListTime'", TextView.class);
    target.friendListContent = Utils.findRequiredViewAsType(source, R.id.friend_list_content, "field 'friendListContent'", TextView.class);
    // These three fields read ids from the first-row group, even though their names lack the
    // friend_first prefix.
    target.compa_status = Utils.findRequiredViewAsType(source, R.id.friend_first_compa_status, "field 'compa_status'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.friend_first_compa_name, "field 'name'", TextView.class);
    target.compa_content = Utils.findRequiredViewAsType(source, R.id.friend_first_compa_content, "field 'compa_content'", TextView.class);
    // friendListItem and friendFirstGuanfang are the two containers the adapter shows or hides for
    // each position.
    target.friendListItem = Utils.findRequiredViewAsType(source, R.id.friend_list_item, "field 'friendListItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FriendListAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so a repeated unbind fails fast at the check above.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.friendFirstPic = null;
    target.friendFirstTime = null;
    target.friendFirstGuanfang = null;
    target.friendListPic = null;
    target.friendListName = null;
    target.friendListConpany = null;
    target.friendListTime = null;
    target.friendListContent = null;
    target.compa_status = null;
    target.name = null;
    target.compa_content = null;
    target.friendListItem = null;
  }
}
