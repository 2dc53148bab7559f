/*
 * Connects the banner image of FindCheapAdapter.BannerViewHolder to a view of an inflated page and
 * releases it on unbind.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class FindCheapAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run.
   */
  private FindCheapAdapter.BannerViewHolder target;

  @UiThread
  public FindCheapAdapter$BannerViewHolder_ViewBinding(FindCheapAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if findcheap_image is missing or is not an ImageView.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.findcheap_image, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindCheapAdapter.BannerViewHolder target = this.target;
    // Unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
