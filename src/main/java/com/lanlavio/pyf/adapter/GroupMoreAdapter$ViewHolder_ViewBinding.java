/*
 * Finds the single more text view by id for a GroupMoreAdapter holder, and clears it on unbind. A
 * second unbind throws because the target is already null.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class GroupMoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupMoreAdapter.ViewHolder target;

  public GroupMoreAdapter$ViewHolder_ViewBinding(GroupMoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.groupTwoMore = Utils.findRequiredViewAsType(source, R.id.group_two_more, "field 'groupTwoMore'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupMoreAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupTwoMore = null;
  }
}
