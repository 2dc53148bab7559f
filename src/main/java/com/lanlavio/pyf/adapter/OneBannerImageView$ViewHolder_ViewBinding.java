/*
 * Binds the single ImageView of a OneBannerImageView.ViewHolder from the one_image id and clears
 * that reference in unbind, which throws if it is called a second time.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class OneBannerImageView$ViewHolder_ViewBinding implements Unbinder {
  private OneBannerImageView.ViewHolder target;

  public OneBannerImageView$ViewHolder_ViewBinding(OneBannerImageView.ViewHolder target,
      View source) {
    this.target = target;

    target.pic1 = Utils.findRequiredViewAsType(source, R.id.one_image, "field 'pic1'", ImageView.class);
  }

  @Override
  public void unbind() {
    OneBannerImageView.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pic1 = null;
  }
}
