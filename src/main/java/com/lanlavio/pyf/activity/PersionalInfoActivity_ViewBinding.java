/*
 * Binds seven RelativeLayout rows of the personal-info screen to fields of PersionalInfoActivity
 * and sends a click on any of them to the activity's single onViewClicked(View), which must tell
 * the rows apart by the view it receives. The constructor looks up each row by id, casts it into
 * the matching target field and keeps its own reference to the same view. That reference lets
 * unbind remove the listener even after the target fields are nulled. unbind may run only once,
 * and a second call throws. The one-argument constructor searches the window's decor view, so the
 * content view must already be set when it runs.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class PersionalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private PersionalInfoActivity target;

  /**
   * The seven view fields below are this object's own references to the bound rows, kept only so
   * that unbind can detach their click listeners.
   */
  private View avatarView;

  private View nicknameView;

  private View phoneView;

  private View wechatView;

  private View changepswView;

  private View sexView;

  private View brithdayView;

  public PersionalInfoActivity_ViewBinding(PersionalInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersionalInfoActivity_ViewBinding(final PersionalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source; the description string only names
    // the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.info_avatar, "field 'infoAvatar' and method 'onViewClicked'");
    // castView checks that the found view is a RelativeLayout and fails with the field name if it
    // is not.
    target.infoAvatar = Utils.castView(view, R.id.info_avatar, "field 'infoAvatar'", RelativeLayout.class);
    avatarView = view;
    // The debouncing listener ignores clicks that arrive before its re-enable, posted to the main
    // thread, has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_nickname, "field 'infoNickname' and method 'onViewClicked'");
    target.infoNickname = Utils.castView(view, R.id.info_nickname, "field 'infoNickname'", RelativeLayout.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_phone, "field 'infoPhone' and method 'onViewClicked'");
    target.infoPhone = Utils.castView(view, R.id.info_phone, "field 'infoPhone'", RelativeLayout.class);
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_wechat, "field 'infoWechat' and method 'onViewClicked'");
    target.infoWechat = Utils.castView(view, R.id.info_wechat, "field 'infoWechat'", RelativeLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The layout id here is info_setpsw while the field is infoChangepsw; the activity's click
    // handler sees this view under info_setpsw.
    view = Utils.findRequiredView(source, R.id.info_setpsw, "field 'infoChangepsw' and method 'onViewClicked'");
    target.infoChangepsw = Utils.castView(view, R.id.info_setpsw, "field 'infoChangepsw'", RelativeLayout.class);
    changepswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_sex, "field 'sex' and method 'onViewClicked'");
    target.sex = Utils.castView(view, R.id.info_sex, "field 'sex'", RelativeLayout.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_brithday, "field 'brithday' and method 'onViewClicked'");
    target.brithday = Utils.castView(view, R.id.info_brithday, "field 'brithday'", RelativeLayout.class);
    brithdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field is nulled before any clearing, so a repeated
    // unbind hits the exception rather than clearing twice.
    PersionalInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoAvatar = null;
    target.infoNickname = null;
    target.infoPhone = null;
    target.infoWechat = null;
    target.infoChangepsw = null;
    target.sex = null;
    target.brithday = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable after unbind.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;
    changepswView.setOnClickListener(null);
    changepswView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    brithdayView.setOnClickListener(null);
    brithdayView = null;
  }
}
