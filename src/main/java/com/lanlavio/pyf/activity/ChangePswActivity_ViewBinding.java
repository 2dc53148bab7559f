/*
 * Binds ChangePswActivity's two MyPassWord fields and its save button from the layout. A debounced
 * click on the save button calls onViewClicked() with no argument. unbind nulls the three fields
 * and removes the listener, and it throws IllegalStateException if it is called a second time.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyPassWord;

public class ChangePswActivity_ViewBinding implements Unbinder {
  private ChangePswActivity target;

  private View view2131296930;

  public ChangePswActivity_ViewBinding(ChangePswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePswActivity_ViewBinding(final ChangePswActivity target, View source) {
    this.target = target;

    View view;
    target.pswOld = Utils.findRequiredViewAsType(source, R.id.psw_old, "field 'pswOld'", MyPassWord.class);
    target.pswNew = Utils.findRequiredViewAsType(source, R.id.psw_new, "field 'pswNew'", MyPassWord.class);
    view = Utils.findRequiredView(source, R.id.psw_save, "field 'pswSave' and method 'onViewClicked'");
    target.pswSave = Utils.castView(view, R.id.psw_save, "field 'pswSave'", TextView.class);
    // The save button is kept here only so unbind can detach its click listener.
    view2131296930 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no View, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pswOld = null;
    target.pswNew = null;
    target.pswSave = null;

    view2131296930.setOnClickListener(null);
    view2131296930 = null;
  }
}
