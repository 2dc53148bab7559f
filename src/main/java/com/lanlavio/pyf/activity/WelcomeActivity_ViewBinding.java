/*
 * Connects WelcomeActivity to its layout for ButterKnife. The banner image, countdown label and
 * close area are looked up and stored in the activity, and clicks on the image and the close area
 * go to onViewClicked. The two clickable views are also kept here, so unbind can detach their
 * listeners.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class WelcomeActivity_ViewBinding implements Unbinder {
  private WelcomeActivity target;

  private View welcomeIvView;
  private View welcomeCloseView;

  public WelcomeActivity_ViewBinding(WelcomeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WelcomeActivity_ViewBinding(final WelcomeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.welcome_iv, "field 'welcomeIv' and method 'onViewClicked'");
    target.welcomeIv = Utils.castView(view, R.id.welcome_iv, "field 'welcomeIv'", ImageView.class);
    welcomeIvView = view;
    // The activity may later replace this listener on the banner image with its own per-type
    // listener or with null; unbind then clears whichever listener is set.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.welcomeTv = Utils.findRequiredViewAsType(source, R.id.welcome_tv, "field 'welcomeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.welcome_close, "field 'welcomeClose' and method 'onViewClicked'");
    target.welcomeClose = Utils.castView(view, R.id.welcome_close, "field 'welcomeClose'", LinearLayout.class);
    welcomeCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WelcomeActivity target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.welcomeIv = null;
    target.welcomeTv = null;
    target.welcomeClose = null;

    welcomeIvView.setOnClickListener(null);
    welcomeIvView = null;
    welcomeCloseView.setOnClickListener(null);
    welcomeCloseView = null;
  }
}
