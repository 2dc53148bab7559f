/*
 * Connects WechatLoginActivity to its layout for ButterKnife. The constructor looks up each bound
 * view in the source hierarchy, stores it in the activity's fields, and routes clicks on the code
 * button, the register button and both sex options to onViewClicked. Clickable views are also kept
 * in this object's own fields, so unbind can detach their listeners after the activity's
 * references are cleared.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.helper.view.AppGetVerification;
import com.lanlavio.pyf.R;

public class WechatLoginActivity_ViewBinding implements Unbinder {
  private WechatLoginActivity target;

  private View wepGetverView;
  private View wepRegisterView;
  private View wepMenView;
  private View wepWomenView;

  /**
   * With only the activity given, lookups start from the window's decor view, so the content view
   * must already be set.
   */
  public WechatLoginActivity_ViewBinding(WechatLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WechatLoginActivity_ViewBinding(final WechatLoginActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView helpers throw when the id is absent or the view has the wrong type; the
    // quoted description names the field in that error.
    target.wepPhone = Utils.findRequiredViewAsType(source, R.id.wep_phone, "field 'wepPhone'", EditText.class);
    target.wepYzm = Utils.findRequiredViewAsType(source, R.id.wep_yzm, "field 'wepYzm'", EditText.class);
    view = Utils.findRequiredView(source, R.id.wep_getver, "field 'wepGetver' and method 'onViewClicked'");
    target.wepGetver = Utils.castView(view, R.id.wep_getver, "field 'wepGetver'", AppGetVerification.class);
    wepGetverView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has processed the
    // first, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wep_register, "field 'wepRegister' and method 'onViewClicked'");
    target.wepRegister = Utils.castView(view, R.id.wep_register, "field 'wepRegister'", TextView.class);
    wepRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wepNickname = Utils.findRequiredViewAsType(source, R.id.wep_nickname, "field 'wepNickname'", EditText.class);
    // men and women are bound as LinearLayouts; onViewClicked relies on the first child of each
    // being an ImageView.
    view = Utils.findRequiredView(source, R.id.wep_men, "field 'men' and method 'onViewClicked'");
    target.men = Utils.castView(view, R.id.wep_men, "field 'men'", LinearLayout.class);
    wepMenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wep_women, "field 'women' and method 'onViewClicked'");
    target.women = Utils.castView(view, R.id.wep_women, "field 'women'", LinearLayout.class);
    wepWomenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WechatLoginActivity target = this.target;
    // Clearing target first makes a second unbind fail with IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wepPhone = null;
    target.wepYzm = null;
    target.wepGetver = null;
    target.wepRegister = null;
    target.wepNickname = null;
    target.men = null;
    target.women = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    wepGetverView.setOnClickListener(null);
    wepGetverView = null;
    wepRegisterView.setOnClickListener(null);
    wepRegisterView = null;
    wepMenView.setOnClickListener(null);
    wepMenView = null;
    wepWomenView.setOnClickListener(null);
    wepWomenView = null;
  }
}
