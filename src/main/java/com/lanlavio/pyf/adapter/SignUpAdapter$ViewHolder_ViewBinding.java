/*
 * Binds SignUpAdapter.ViewHolder's fqaItemItem to the fqa_item_item LinearLayout in the row and
 * nulls it on unbind. The lookup throws if that view is missing or is not a LinearLayout.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class SignUpAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SignUpAdapter.ViewHolder target;

  public SignUpAdapter$ViewHolder_ViewBinding(SignUpAdapter.ViewHolder target, View source) {
    this.target = target;

    target.fqaItemItem = Utils.findRequiredViewAsType(source, R.id.fqa_item_item, "field 'fqaItemItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SignUpAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fqaItemItem = null;
  }
}
