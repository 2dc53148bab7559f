/*
 * Binds NickNameActivity's name field and save button under a root view and sends save clicks to
 * onViewClicked. unbind clears both fields and removes the click listener.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class NickNameActivity_ViewBinding implements Unbinder {
  private NickNameActivity target;

  private View saveClickView;

  public NickNameActivity_ViewBinding(NickNameActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public NickNameActivity_ViewBinding(final NickNameActivity target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.edit_nickname_name, "field 'name'", EditText.class);
    View view;
    // One lookup serves both the save field and its click method, and it throws with the described
    // names if the view is missing.
    view = Utils.findRequiredView(source, R.id.edit_nickname_save, "field 'save' and method 'onViewClicked'");
    target.save = Utils.castView(view, R.id.edit_nickname_save, "field 'save'", TextView.class);
    saveClickView = view;
    // Debouncing drops rapid repeat taps, which keeps a double tap from sending the nickname
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NickNameActivity target = this.target;
    // Calling unbind twice throws because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.save = null;

    saveClickView.setOnClickListener(null);
    saveClickView = null;
  }
}
