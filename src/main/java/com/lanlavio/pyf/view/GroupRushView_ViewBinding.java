/*
 * ButterKnife binding that fills the four TextView fields of GroupRushView from a view tree and
 * clears them on unbind. It relies on sharing the view's package to assign those fields directly.
 */
package com.lanlavio.pyf.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class GroupRushView_ViewBinding implements Unbinder {
  private GroupRushView target;

  public GroupRushView_ViewBinding(GroupRushView target) {
    // When the view binds itself, it is both the target and the root that is searched.
    this(target, target);
  }

  public GroupRushView_ViewBinding(GroupRushView target, View source) {
    this.target = target;

    // Each lookup is required; a missing id or a non-TextView throws and names the field.
    target.mHomeRushHour = Utils.findRequiredViewAsType(source, R.id.home_rush_hour, "field 'mHomeRushHour'", TextView.class);
    target.mHomeRushSec = Utils.findRequiredViewAsType(source, R.id.home_rush_sec, "field 'mHomeRushSec'", TextView.class);
    target.mHomeRushMin = Utils.findRequiredViewAsType(source, R.id.home_rush_min, "field 'mHomeRushMin'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.home_rush_tv, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupRushView target = this.target;
    // A second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRushHour = null;
    target.mHomeRushSec = null;
    target.mHomeRushMin = null;
    target.textView = null;
  }
}
