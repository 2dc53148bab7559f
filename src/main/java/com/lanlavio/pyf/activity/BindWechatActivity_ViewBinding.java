/*
 * Binds BindWechatActivity's wechatName and wechatChange TextViews from a source view, which
 * defaults to the decor view, and routes debounced clicks on wechat_change to onViewClicked.
 * unbind clears both fields and detaches the listener.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class BindWechatActivity_ViewBinding implements Unbinder {
  private BindWechatActivity target;

  private View wechatChangeView;

  public BindWechatActivity_ViewBinding(BindWechatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindWechatActivity_ViewBinding(final BindWechatActivity target, View source) {
    this.target = target;

    target.wechatName = Utils.findRequiredViewAsType(source, R.id.wechat_name, "field 'wechatName'", TextView.class);
    View view;
    // A single lookup serves both the wechatChange field and the click binding; the view is kept
    // so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.wechat_change, "field 'wechatChange' and method 'onViewClicked'");
    target.wechatChange = Utils.castView(view, R.id.wechat_change, "field 'wechatChange'", TextView.class);
    wechatChangeView = view;
    // DebouncingOnClickListener drops clicks that follow each other in quick succession, so
    // onViewClicked cannot fire twice from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BindWechatActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wechatName = null;
    target.wechatChange = null;

    // Removing the listener stops the view from calling into the released activity after unbind.
    wechatChangeView.setOnClickListener(null);
    wechatChangeView = null;
  }
}
