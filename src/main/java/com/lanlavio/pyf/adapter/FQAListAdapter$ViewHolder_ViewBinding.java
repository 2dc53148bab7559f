/*
 * Connects the fqaItemItem container of FQAListAdapter.ViewHolder to a view of an inflated row and
 * releases it on unbind.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class FQAListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FQAListAdapter.ViewHolder target;

  @UiThread
  public FQAListAdapter$ViewHolder_ViewBinding(FQAListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws an exception naming the field if the id is missing or the view is not a LinearLayout.
    target.fqaItemItem = Utils.findRequiredViewAsType(source, R.id.fqa_item_item, "field 'fqaItemItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FQAListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws here, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fqaItemItem = null;
  }
}
