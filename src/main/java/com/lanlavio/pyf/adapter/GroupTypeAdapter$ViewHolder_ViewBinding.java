/*
 * Connects a GroupTypeAdapter.ViewHolder to its item view: the constructor looks up the horizontal
 * scroll view and the tab row by id and stores them in the holder, and unbind sets both back to
 * null.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class GroupTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GroupTypeAdapter.ViewHolder target;

  public GroupTypeAdapter$ViewHolder_ViewBinding(GroupTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.scrollView = Utils.findRequiredViewAsType(source, R.id.home_type_sc, "field 'scrollView'", HorizontalScrollView.class);
    target.tabView = Utils.findRequiredViewAsType(source, R.id.banner_indicator_ll, "field 'tabView'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GroupTypeAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollView = null;
    target.tabView = null;
  }
}
