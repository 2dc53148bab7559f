/*
 * Finds the ViewPager and the page counter by id in the given root and stores them into
 * PicLookActivity's fields; unbind nulls both fields and throws if it is called a second time.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class PicLookActivity_ViewBinding implements Unbinder {
  private PicLookActivity target;

  public PicLookActivity_ViewBinding(PicLookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PicLookActivity_ViewBinding(PicLookActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the error.
    target.mPhotoVpVp = Utils.findRequiredViewAsType(source, R.id.mediophoto_vp_vp, "field 'mPhotoVpVp'", ViewPager.class);
    target.tv_page = Utils.findRequiredViewAsType(source, R.id.tv_page, "field 'tv_page'", TextView.class);
  }

  @Override
  public void unbind() {
    PicLookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhotoVpVp = null;
    target.tv_page = null;
  }
}
