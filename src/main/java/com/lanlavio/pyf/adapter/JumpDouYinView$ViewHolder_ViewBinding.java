/*
 * Looks up the three views of a JumpDouYinView holder in its item layout and stores them on the
 * holder; unbind later drops them so the holder stops referencing those views.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class JumpDouYinView$ViewHolder_ViewBinding implements Unbinder {
  private JumpDouYinView.ViewHolder target;

  @UiThread
  public JumpDouYinView$ViewHolder_ViewBinding(JumpDouYinView.ViewHolder target, View source) {
    this.target = target;

    target.douyinPic = Utils.findRequiredViewAsType(source, R.id.douyin_pic, "field 'douyinPic'", ImageView.class);
    target.douyinNumber = Utils.findRequiredViewAsType(source, R.id.douyin_number, "field 'douyinNumber'", TextView.class);
    target.douyinName = Utils.findRequiredViewAsType(source, R.id.douyin_name, "field 'douyinName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JumpDouYinView.ViewHolder target = this.target;
    // Clearing target on the first call makes any second unbind land here and throw, rather than
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.douyinPic = null;
    target.douyinNumber = null;
    target.douyinName = null;
  }
}
