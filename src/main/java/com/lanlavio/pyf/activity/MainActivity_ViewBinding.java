/*
 * Binds MainActivity's red dot from the window's decor view or a given root, throwing if it is
 * absent; unbind clears it and throws on a second call.
 */
package com.lanlavio.pyf.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.mainRed = Utils.findRequiredView(source, R.id.main_red, "field 'mainRed'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mainRed = null;
  }
}
