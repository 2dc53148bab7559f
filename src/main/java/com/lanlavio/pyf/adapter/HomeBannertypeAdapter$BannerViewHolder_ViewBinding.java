/*
 * Connects a BannerViewHolder to its layout by looking up the homebanner_type_pic view in the
 * given source view and storing it in the holder's imageView field; unbind reverses this.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class HomeBannertypeAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private HomeBannertypeAdapter.BannerViewHolder target;

  public HomeBannertypeAdapter$BannerViewHolder_ViewBinding(HomeBannertypeAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.homebanner_type_pic, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeBannertypeAdapter.BannerViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
