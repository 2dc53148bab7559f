/*
 * Connects a LoginCompleteActivity to its layout. The constructor finds the nickname input and
 * three clickable views under a root view, stores them on the activity, and sends each click to
 * the activity's onViewClicked; unbind undoes all of it. The one-argument constructor takes the
 * window's decor view as root, so the activity must already have its content view. The three view
 * fields keep the clickable views only so unbind can remove their listeners.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class LoginCompleteActivity_ViewBinding implements Unbinder {
  private LoginCompleteActivity target;

  private View view2131296445;

  private View view2131296447;

  private View view2131296444;

  public LoginCompleteActivity_ViewBinding(LoginCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws, naming the quoted field, if the id is absent or the view has another type,
   * so a layout missing any of these four views fails at bind time rather than on first use.
   */
  public LoginCompleteActivity_ViewBinding(final LoginCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.nickname = Utils.findRequiredViewAsType(source, R.id.complete_nickname, "field 'nickname'", EditText.class);
    view = Utils.findRequiredView(source, R.id.complete_men, "field 'men' and method 'onViewClicked'");
    target.men = Utils.castView(view, R.id.complete_men, "field 'men'", LinearLayout.class);
    view2131296445 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_women, "field 'women' and method 'onViewClicked'");
    target.women = Utils.castView(view, R.id.complete_women, "field 'women'", LinearLayout.class);
    view2131296447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_login, "field 'completeLogin' and method 'onViewClicked'");
    target.completeLogin = Utils.castView(view, R.id.complete_login, "field 'completeLogin'", TextView.class);
    view2131296444 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginCompleteActivity target = this.target;
    // Clearing target first makes a second unbind throw here, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nickname = null;
    target.men = null;
    target.women = null;
    target.completeLogin = null;

    view2131296445.setOnClickListener(null);
    view2131296445 = null;
    view2131296447.setOnClickListener(null);
    view2131296447 = null;
    view2131296444.setOnClickListener(null);
    view2131296444 = null;
  }
}
