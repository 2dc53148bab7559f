/*
 * Connects MessageSettingActivity to its layout: finds the title root and three rows, stores them
 * on the activity, and gives each row a debouncing click listener that calls onViewClicked with
 * the tapped view. The three view fields keep those rows so unbind can remove the listeners after
 * clearing the activity's fields. The one-argument constructor uses the window's decor view as
 * root, so the content view must already be set.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.ButtonVisibleView;

public class MessageSettingActivity_ViewBinding implements Unbinder {
  private MessageSettingActivity target;

  private View view2131296854;

  private View view2131296856;

  private View view2131296855;

  public MessageSettingActivity_ViewBinding(MessageSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can reach it; findRequiredView throws with the
   * quoted description when an id is absent, and castView throws when the view has another type.
   */
  public MessageSettingActivity_ViewBinding(final MessageSettingActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitleRoot = Utils.findRequiredViewAsType(source, R.id.rl_title_root, "field 'rlTitleRoot'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.new_message, "field 'newMessage' and method 'onViewClicked'");
    target.newMessage = Utils.castView(view, R.id.new_message, "field 'newMessage'", ButtonVisibleView.class);
    view2131296854 = view;
    // Repeat taps before the listener re-enables on the main thread are dropped, so one tap gives
    // one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_voice, "field 'newVoice' and method 'onViewClicked'");
    target.newVoice = Utils.castView(view, R.id.new_voice, "field 'newVoice'", ButtonVisibleView.class);
    view2131296856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.new_vibration, "field 'newVibration' and method 'onViewClicked'");
    target.newVibration = Utils.castView(view, R.id.new_vibration, "field 'newVibration'", ButtonVisibleView.class);
    view2131296855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageSettingActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleRoot = null;
    target.newMessage = null;
    target.newVoice = null;
    target.newVibration = null;

    // Removing the listeners stops the rows from reaching the activity through them after unbind.
    view2131296854.setOnClickListener(null);
    view2131296854 = null;
    view2131296856.setOnClickListener(null);
    view2131296856 = null;
    view2131296855.setOnClickListener(null);
    view2131296855 = null;
  }
}
