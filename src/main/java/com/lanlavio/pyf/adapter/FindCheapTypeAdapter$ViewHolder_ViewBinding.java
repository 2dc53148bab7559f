/*
 * Finds the ClassilyTabView in an inflated item view and stores it in
 * FindCheapTypeAdapter.ViewHolder, then nulls it in unbind. Unbinding twice throws.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.ClassilyTabView;

public class FindCheapTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindCheapTypeAdapter.ViewHolder target;

  public FindCheapTypeAdapter$ViewHolder_ViewBinding(FindCheapTypeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.classilyTabView = Utils.findRequiredViewAsType(source, R.id.find_cheap_classfytab, "field 'classilyTabView'", ClassilyTabView.class);
  }

  @Override
  public void unbind() {
    FindCheapTypeAdapter.ViewHolder target = this.target;
    // Because target is cleared right after this check, a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.classilyTabView = null;
  }
}
