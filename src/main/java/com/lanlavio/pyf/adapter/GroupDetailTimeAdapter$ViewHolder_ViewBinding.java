/*
 * Looks up each view of a group-detail time row by its id in the source view, casts it to the
 * widget type the ViewHolder field expects, and stores it in that field. unbind sets all of those
 * fields back to null. The constructor must run before unbind. unbind works only once: a second
 * call finds the target already null and throws.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.GroupDetailTimeView;
import com.lanlavio.pyf.view.MyProgressBar;

public class GroupDetailTimeAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  private GroupDetailTimeAdapter.ViewHolder target;

  public GroupDetailTimeAdapter$ViewHolder_ViewBinding(GroupDetailTimeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different type. The layout ids and widget classes must therefore stay in step
    // with the ViewHolder's declared fields.
    target.time = Utils.findRequiredViewAsType(source, R.id.group_time_time, "field 'time'", GroupDetailTimeView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.group_time_share, "field 'share'", ImageView.class);
    target.p1 = Utils.findRequiredViewAsType(source, R.id.group_time_p1, "field 'p1'", LinearLayout.class);
    target.p2 = Utils.findRequiredViewAsType(source, R.id.group_time_p2, "field 'p2'", LinearLayout.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.group_time_num, "field 'number'", LinearLayout.class);
    target.bm = Utils.findRequiredViewAsType(source, R.id.group_time_bm, "field 'bm'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.group_time_name, "field 'name'", TextView.class);
    target.sy = Utils.findRequiredViewAsType(source, R.id.group_time_progress_sy, "field 'sy'", TextView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.group_time_tv, "field 'tv'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.group_time_progress_price, "field 'price'", TextView.class);
    target.good = Utils.findRequiredViewAsType(source, R.id.group_time_shop, "field 'good'", LinearLayout.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.group_time_pic, "field 'pic'", RoundedImageView.class);
    target.mybar = Utils.findRequiredViewAsType(source, R.id.group_time_mybar, "field 'mybar'", MyProgressBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.group_time_progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and this.target is nulled before the fields are cleared. The
    // fields are cleared through the local, and any later unbind hits the null check and throws.
    GroupDetailTimeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference means the holder no longer keeps the inflated row's views
    // alive once it is unbound.
    target.time = null;
    target.share = null;
    target.p1 = null;
    target.p2 = null;
    target.number = null;
    target.bm = null;
    target.name = null;
    target.sy = null;
    target.tv = null;
    target.price = null;
    target.good = null;
    target.pic = null;
    target.mybar = null;
    target.progressBar = null;
  }
}
