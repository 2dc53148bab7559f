/*
 * ButterKnife binding that fills the four TextView fields of GroupCheapTimeView from a view tree
 * and clears them again on unbind. It can assign them directly because it sits in the same package
 * as the view.
 */
package com.lanlavio.pyf.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class GroupCheapTimeView_ViewBinding implements Unbinder {
  private GroupCheapTimeView target;

  public GroupCheapTimeView_ViewBinding(GroupCheapTimeView target) {
    // Used when the view binds itself: the target doubles as the root that is searched for the
    // ids.
    this(target, target);
  }

  public GroupCheapTimeView_ViewBinding(GroupCheapTimeView target, View source) {
    this.target = target;

    // Each lookup is required; a missing id or a view that is not a TextView throws, naming the
    // field in the message.
    target.mHomeRushHour = Utils.findRequiredViewAsType(source, R.id.group_cheap_hour, "field 'mHomeRushHour'", TextView.class);
    target.mHomeRushSec = Utils.findRequiredViewAsType(source, R.id.group_cheap_sec, "field 'mHomeRushSec'", TextView.class);
    target.mHomeRushMin = Utils.findRequiredViewAsType(source, R.id.group_cheap_min, "field 'mHomeRushMin'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.group_cheap_state, "field 'state'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupCheapTimeView target = this.target;
    // unbind works once; a second call throws because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeRushHour = null;
    target.mHomeRushSec = null;
    target.mHomeRushMin = null;
    target.state = null;
  }
}
