/*
 * Attaches SettingActivity's eight @BindView fields to views found under a root view and sends
 * taps on eleven views to the activity's onViewClicked. Each tappable view is kept in its own
 * field here so unbind can remove its listener; the last three have no activity field and are held
 * only for that. The constructor throws if any id is missing or of the wrong type, and unbind may
 * be called once.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a repeated call.
   */
  private SettingActivity target;

  private View settingFqaView;
  private View settingFeedbackView;
  private View settingGoshopView;
  private View settingClearView;
  private View settingAboutView;
  private View settingCurrentcodeView;
  private View settingChangeuserView;
  private View settingQuitView;
  /**
   * These three views are stored only here, because the activity declares no field for them.
   */
  private View settingFwxyView;
  private View settingYstkView;
  private View settingDeleteuserView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Searches from the window's decor view, so every id must be in the activity's current layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if setting_fqa is missing; castView then
    // checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.setting_fqa, "field 'settingFqa' and method 'onViewClicked'");
    target.settingFqa = Utils.castView(view, R.id.setting_fqa, "field 'settingFqa'", RelativeLayout.class);
    settingFqaView = view;
    // DebouncingOnClickListener drops a tap on any debounced view that comes before the next frame
    // after an accepted tap, so one double tap starts one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same method, which tells the rows apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feedback, "field 'settingFeedback' and method 'onViewClicked'");
    target.settingFeedback = Utils.castView(view, R.id.setting_feedback, "field 'settingFeedback'", RelativeLayout.class);
    settingFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_goshop, "field 'settingGoshop' and method 'onViewClicked'");
    target.settingGoshop = Utils.castView(view, R.id.setting_goshop, "field 'settingGoshop'", RelativeLayout.class);
    settingGoshopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_clear, "field 'settingClear' and method 'onViewClicked'");
    target.settingClear = Utils.castView(view, R.id.setting_clear, "field 'settingClear'", RelativeLayout.class);
    settingClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_about, "field 'settingAbout' and method 'onViewClicked'");
    target.settingAbout = Utils.castView(view, R.id.setting_about, "field 'settingAbout'", RelativeLayout.class);
    settingAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_currentcode, "field 'settingCurrentcode' and method 'onViewClicked'");
    // settingCurrentcode must be a RelativeLayout here, since the activity reads its second child
    // through getChildAt.
    target.settingCurrentcode = Utils.castView(view, R.id.setting_currentcode, "field 'settingCurrentcode'", RelativeLayout.class);
    settingCurrentcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_changeuser, "field 'settingChangeuser' and method 'onViewClicked'");
    // changeuser and quit are cast to TextView, unlike the six RelativeLayout rows above.
    target.settingChangeuser = Utils.castView(view, R.id.setting_changeuser, "field 'settingChangeuser'", TextView.class);
    settingChangeuserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_quit, "field 'settingQuit' and method 'onViewClicked'");
    target.settingQuit = Utils.castView(view, R.id.setting_quit, "field 'settingQuit'", TextView.class);
    settingQuitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the method is named in the description, since no field receives this view; a missing id
    // still throws.
    view = Utils.findRequiredView(source, R.id.setting_fwxy, "method 'onViewClicked'");
    settingFwxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_ystk, "method 'onViewClicked'");
    settingYstkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_deleteuser, "method 'onViewClicked'");
    settingDeleteuserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // A repeated unbind throws here before changing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the eight fields the constructor assigned are cleared; the other three views were never
    // written to the activity.
    target.settingFqa = null;
    target.settingFeedback = null;
    target.settingGoshop = null;
    target.settingClear = null;
    target.settingAbout = null;
    target.settingCurrentcode = null;
    target.settingChangeuser = null;
    target.settingQuit = null;

    // Each stored view loses its listener, which releases the activity captured by that listener,
    // and then the field is dropped.
    settingFqaView.setOnClickListener(null);
    settingFqaView = null;
    settingFeedbackView.setOnClickListener(null);
    settingFeedbackView = null;
    settingGoshopView.setOnClickListener(null);
    settingGoshopView = null;
    settingClearView.setOnClickListener(null);
    settingClearView = null;
    settingAboutView.setOnClickListener(null);
    settingAboutView = null;
    settingCurrentcodeView.setOnClickListener(null);
    settingCurrentcodeView = null;
    settingChangeuserView.setOnClickListener(null);
    settingChangeuserView = null;
    settingQuitView.setOnClickListener(null);
    settingQuitView = null;
    settingFwxyView.setOnClickListener(null);
    settingFwxyView = null;
    settingYstkView.setOnClickListener(null);
    settingYstkView = null;
    settingDeleteuserView.setOnClickListener(null);
    settingDeleteuserView = null;
  }
}
