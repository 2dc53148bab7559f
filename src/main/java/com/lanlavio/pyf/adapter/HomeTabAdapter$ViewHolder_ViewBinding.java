/*
 * Binds the views of a HomeTabAdapter.ViewHolder by id and later releases them. The constructor
 * looks up eight required views in source and stores each one in the matching holder field. unbind
 * nulls the same fields and drops its own target reference.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.UPMarqueeView;

public class HomeTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how a second unbind
   * call is detected.
   */
  private HomeTabAdapter.ViewHolder target;

  @UiThread
  public HomeTabAdapter$ViewHolder_ViewBinding(HomeTabAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view cannot be cast
    // to the given class. A layout missing any of these eight ids therefore fails here, while the
    // holder is being created.
    target.findcheap = Utils.findRequiredViewAsType(source, R.id.home_tab_findcheap, "field 'findcheap'", LinearLayout.class);
    target.adv = Utils.findRequiredViewAsType(source, R.id.home_tab_adv, "field 'adv'", RelativeLayout.class);
    target.tg = Utils.findRequiredViewAsType(source, R.id.home_tab_tg, "field 'tg'", LinearLayout.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.home_tab_help, "field 'help'", LinearLayout.class);
    target.zhibo = Utils.findRequiredViewAsType(source, R.id.home_tab_zhibo, "field 'zhibo'", LinearLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.home_tab_pic, "field 'pic'", ImageView.class);
    target.lamp = Utils.findRequiredViewAsType(source, R.id.home_tab_lamp, "field 'lamp'", LinearLayout.class);
    target.upMarqueeView = Utils.findRequiredViewAsType(source, R.id.home_tab_up, "field 'upMarqueeView'", UPMarqueeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeTabAdapter.ViewHolder target = this.target;
    // Guard against a second unbind: after the first call target is null and the call fails loudly
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findcheap = null;
    target.adv = null;
    target.tg = null;
    target.help = null;
    target.zhibo = null;
    target.pic = null;
    target.lamp = null;
    target.upMarqueeView = null;
  }
}
