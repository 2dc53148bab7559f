/*
 * Connects the activity's annotated fields to views in its window and sends clicks on the collect,
 * consult and phone views to onViewClicked. The one-argument constructor looks the views up under
 * the window's decor view. The two-argument constructor does the lookups, keeps the three
 * clickable views so unbind can detach their listeners, and wraps each listener in
 * DebouncingOnClickListener. unbind clears every field it set and can run only once.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HouseDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds null and throws.
   */
  private HouseDetailsActivity target;

  private View houseDetailCollectView;
  private View houseDetailConsultView;
  private View houseDetailPhoneView;

  public HouseDetailsActivity_ViewBinding(HouseDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HouseDetailsActivity_ViewBinding(HouseDetailsActivity target, View source) {
    this.target = target;

    // Required lookups fail at once if the view is missing or of another type; the quoted text
    // names the field in that error.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.house_detail_recycler_view, "field 'recyclerview'", MyRecyclerview.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.house_detail_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    View view;
    // Collect, consult and phone follow the same steps: find the view, cast it to the field's
    // type, keep the raw view for unbind, and attach a debounced listener that calls
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.house_detail_collect, "field 'houseDetailCollect' and method 'onViewClicked'");
    target.houseDetailCollect = Utils.castView(view, R.id.house_detail_collect, "field 'houseDetailCollect'", LinearLayout.class);
    houseDetailCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_detail_consult, "field 'houseDetailConsult' and method 'onViewClicked'");
    target.houseDetailConsult = Utils.castView(view, R.id.house_detail_consult, "field 'houseDetailConsult'", TextView.class);
    houseDetailConsultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.house_detail_phone, "field 'houseDetailPhone' and method 'onViewClicked'");
    target.houseDetailPhone = Utils.castView(view, R.id.house_detail_phone, "field 'houseDetailPhone'", TextView.class);
    houseDetailPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HouseDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.smartRefreshLayout = null;
    target.houseDetailCollect = null;
    target.houseDetailConsult = null;
    target.houseDetailPhone = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity.
    houseDetailCollectView.setOnClickListener(null);
    houseDetailCollectView = null;
    houseDetailConsultView.setOnClickListener(null);
    houseDetailConsultView = null;
    houseDetailPhoneView.setOnClickListener(null);
    houseDetailPhoneView = null;
  }
}
