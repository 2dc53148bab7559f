/*
 * Looks up the search row's LinearLayout in an inflated item view and stores it in
 * FindCheapSearchAdapter.ViewHolder, then clears it again in unbind. The constructor must run
 * first, and unbind may run only once.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class FindCheapSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindCheapSearchAdapter.ViewHolder target;

  public FindCheapSearchAdapter$ViewHolder_ViewBinding(FindCheapSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.search = Utils.findRequiredViewAsType(source, R.id.fincheap_search_search, "field 'search'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    FindCheapSearchAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
  }
}
