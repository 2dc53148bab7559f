/*
 * Binds RegisterActivity's ten view fields by id. It gives four of those views (the code button,
 * the submit button and the two sex rows) a debounced click listener. All four listeners forward
 * the clicked view to one onViewClicked, where a switch on the view id picks the action. unbind
 * nulls the fields, detaches the four listeners, and throws if called again.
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
import com.lanlavio.pyf.view.AgreementView;
import com.lanlavio.pyf.view.MyPassWord;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These four fields hold the views that got listeners, so unbind can detach them after the
   * activity's fields are nulled.
   */
  private View view2131297206;

  private View view2131297205;

  private View view2131297210;

  private View view2131297213;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // The decor view is the search root, so this constructor requires the activity's layout to be
    // set already.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    target.registerYzm = Utils.findRequiredViewAsType(source, R.id.register_yzm, "field 'registerYzm'", EditText.class);
    target.nickname = Utils.findRequiredViewAsType(source, R.id.register_nickname, "field 'nickname'", EditText.class);
    // The description names both field and method so a missing id produces a clear exception. The
    // untyped view is kept for the listener, and a separate cast fills the field.
    view = Utils.findRequiredView(source, R.id.register_getver, "field 'registerGetver' and method 'onViewClicked'");
    target.registerGetver = Utils.castView(view, R.id.register_getver, "field 'registerGetver'", AppGetVerification.class);
    view2131297206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the clicked view lets onViewClicked tell the four buttons apart by id.
        target.onViewClicked(p0);
      }
    });
    target.registerPassword = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'registerPassword'", MyPassWord.class);
    view = Utils.findRequiredView(source, R.id.register_register, "field 'registerRegister' and method 'onViewClicked'");
    target.registerRegister = Utils.castView(view, R.id.register_register, "field 'registerRegister'", TextView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.agreementView = Utils.findRequiredViewAsType(source, R.id.register_servisible, "field 'agreementView'", AgreementView.class);
    target.registerPrivacy = Utils.findRequiredViewAsType(source, R.id.register_serviceagreen, "field 'registerPrivacy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_men, "field 'men' and method 'onViewClicked'");
    target.men = Utils.castView(view, R.id.register_men, "field 'men'", LinearLayout.class);
    view2131297205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_women, "field 'women' and method 'onViewClicked'");
    target.women = Utils.castView(view, R.id.register_women, "field 'women'", LinearLayout.class);
    view2131297213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // unbind is one-shot: after the first call target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerPhone = null;
    target.registerYzm = null;
    target.nickname = null;
    target.registerGetver = null;
    target.registerPassword = null;
    target.registerRegister = null;
    target.agreementView = null;
    target.registerPrivacy = null;
    target.men = null;
    target.women = null;

    // Each of the four views has its listener removed before its reference is dropped.
    view2131297206.setOnClickListener(null);
    view2131297206 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297205.setOnClickListener(null);
    view2131297205 = null;
    view2131297213.setOnClickListener(null);
    view2131297213 = null;
  }
}
