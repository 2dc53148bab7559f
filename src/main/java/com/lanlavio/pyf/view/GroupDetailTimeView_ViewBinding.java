/*
 * ButterKnife binding for GroupDetailTimeView. It looks up five TextViews and four RelativeLayouts
 * by id, assigns them straight into the view's package-visible fields, and sets all nine back to
 * null on unbind. It can reach those fields only because it sits in the same package as the view.
 */
package com.lanlavio.pyf.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class GroupDetailTimeView_ViewBinding implements Unbinder {
  private GroupDetailTimeView target;

  public GroupDetailTimeView_ViewBinding(GroupDetailTimeView target) {
    // Used when the view binds itself: the target doubles as the root that is searched for the
    // ids.
    this(target, target);
  }

  public GroupDetailTimeView_ViewBinding(GroupDetailTimeView target, View source) {
    this.target = target;

    // Every lookup is required; a missing id or a view of the wrong class throws with the field
    // name in the message, and the fields after it stay unassigned.
    target.groupDetailTop = Utils.findRequiredViewAsType(source, R.id.group_detail_top, "field 'groupDetailTop'", TextView.class);
    target.groupDetailHour = Utils.findRequiredViewAsType(source, R.id.group_detail_hour, "field 'groupDetailHour'", TextView.class);
    target.groupDetailDay = Utils.findRequiredViewAsType(source, R.id.group_detail_day, "field 'groupDetailDay'", TextView.class);
    target.groupDetailMin = Utils.findRequiredViewAsType(source, R.id.group_detail_min, "field 'groupDetailMin'", TextView.class);
    target.groupDetailSec = Utils.findRequiredViewAsType(source, R.id.group_detail_sec, "field 'groupDetailSec'", TextView.class);
    // The four background containers are looked up as RelativeLayout, so the layout must declare
    // them with that class or binding fails.
    target.groupDetailDaybg = Utils.findRequiredViewAsType(source, R.id.group_detail_daybg, "field 'groupDetailDaybg'", RelativeLayout.class);
    target.groupDetailHourbg = Utils.findRequiredViewAsType(source, R.id.group_detail_hourbg, "field 'groupDetailHourbg'", RelativeLayout.class);
    target.groupDetailMinbg = Utils.findRequiredViewAsType(source, R.id.group_detail_minbg, "field 'groupDetailMinbg'", RelativeLayout.class);
    target.groupDetailSecbg = Utils.findRequiredViewAsType(source, R.id.group_detail_secbg, "field 'groupDetailSecbg'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GroupDetailTimeView target = this.target;
    // unbind works once; calling it again throws IllegalStateException because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupDetailTop = null;
    target.groupDetailHour = null;
    target.groupDetailDay = null;
    target.groupDetailMin = null;
    target.groupDetailSec = null;
    target.groupDetailDaybg = null;
    target.groupDetailHourbg = null;
    target.groupDetailMinbg = null;
    target.groupDetailSecbg = null;
  }
}
