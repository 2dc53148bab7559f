/*
 * Connects the Banner and its MyViewPagerIndicator in FindCheapImageAdapter.ViewHolder to views of
 * an inflated row and releases both on unbind.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyViewPagerIndicator;
import com.youth.banner.Banner;

public class FindCheapImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FindCheapImageAdapter.ViewHolder target;

  @UiThread
  public FindCheapImageAdapter$ViewHolder_ViewBinding(FindCheapImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if its id is missing or the view has
    // another type, so both views must exist in the layout.
    target.banner = Utils.findRequiredViewAsType(source, R.id.indcheap_banner_banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indcheap_banner_indicator, "field 'indicator'", MyViewPagerIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCheapImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Unbinding twice throws, as target is already null.
    this.target = null;

    target.banner = null;
    target.indicator = null;
  }
}
