/*
 * Connects MyFragment's annotated fields and click handler to views in the inflated layout, and
 * detaches them again in unbind. Four views (my_setting, my_avatar, my_nickname, my_ll) get a
 * debouncing listener that forwards to onViewClicked. The other four fields are only looked up and
 * cast. Every lookup is required, so a missing id fails in the constructor with a message naming
 * the field or method.
 */
package com.lanlavio.pyf.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.CircleImageView;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Kept only so unbind can remove the listeners; my_ll has no field in the fragment, so myLlView
   * is its only handle.
   */
  private View mySettingView;
  private View myAvatarView;
  private View myNicknameView;
  private View myLlView;

  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.my_setting, "field 'mySetting' and method 'onViewClicked'");
    target.mySetting = Utils.castView(view, R.id.my_setting, "field 'mySetting'", ImageView.class);
    mySettingView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the first one, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_avatar, "field 'myAvatar' and method 'onViewClicked'");
    target.myAvatar = Utils.castView(view, R.id.my_avatar, "field 'myAvatar'", CircleImageView.class);
    myAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_nickname, "field 'myNickname' and method 'onViewClicked'");
    target.myNickname = Utils.castView(view, R.id.my_nickname, "field 'myNickname'", TextView.class);
    myNicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and cast in one step.
    target.my_phone = Utils.findRequiredViewAsType(source, R.id.my_phone, "field 'my_phone'", TextView.class);
    target.my_jjr = Utils.findRequiredViewAsType(source, R.id.my_jjr, "field 'my_jjr'", RelativeLayout.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // my_ll is only a click target, so its lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.my_ll, "method 'onViewClicked'");
    myLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFragment target = this.target;
    // The target is nulled right after this check, so a second unbind throws instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mySetting = null;
    target.myAvatar = null;
    target.myNickname = null;
    target.my_phone = null;
    target.my_jjr = null;
    target.recyclerview = null;
    target.smartRefreshLayout = null;

    // The listeners are removed because each one holds the fragment as target.
    mySettingView.setOnClickListener(null);
    mySettingView = null;
    myAvatarView.setOnClickListener(null);
    myAvatarView = null;
    myNicknameView.setOnClickListener(null);
    myNicknameView = null;
    myLlView.setOnClickListener(null);
    myLlView = null;
  }
}
