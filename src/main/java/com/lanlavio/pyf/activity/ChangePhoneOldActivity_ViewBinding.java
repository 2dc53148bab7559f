/*
 * Connects ChangePhoneOldActivity's four view fields to the layout views by id, and sends clicks
 * on the code button and the next button to onViewClicked through DebouncingOnClickListener.
 * unbind undoes this: it clears the target's fields and removes both click listeners. A second
 * unbind throws IllegalStateException because target is already null.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.helper.view.AppGetVerification;
import com.lanlavio.pyf.R;

public class ChangePhoneOldActivity_ViewBinding implements Unbinder {
  private ChangePhoneOldActivity target;

  private View view2131296400;

  private View view2131296401;

  public ChangePhoneOldActivity_ViewBinding(ChangePhoneOldActivity target) {
    // When only the activity is given, the views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneOldActivity_ViewBinding(final ChangePhoneOldActivity target, View source) {
    this.target = target;

    View view;
    target.change1Phone = Utils.findRequiredViewAsType(source, R.id.change1_phone, "field 'change1Phone'", EditText.class);
    target.change1Yzm = Utils.findRequiredViewAsType(source, R.id.change1_yzm, "field 'change1Yzm'", EditText.class);
    // The code button is first found as a plain View, so the same object can be cast to its field
    // type and also kept for detaching its listener in unbind.
    view = Utils.findRequiredView(source, R.id.change1_getver, "field 'change1Getver' and method 'onViewClicked'");
    target.change1Getver = Utils.castView(view, R.id.change1_getver, "field 'change1Getver'", AppGetVerification.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button follows the same pattern, and both listeners pass the clicked view on, so
    // onViewClicked can switch on its id.
    view = Utils.findRequiredView(source, R.id.change1_next, "field 'change1Next' and method 'onViewClicked'");
    target.change1Next = Utils.castView(view, R.id.change1_next, "field 'change1Next'", TextView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneOldActivity target = this.target;
    // target doubles as the bound flag, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.change1Phone = null;
    target.change1Yzm = null;
    target.change1Getver = null;
    target.change1Next = null;

    view2131296400.setOnClickListener(null);
    view2131296400 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
  }
}
