/*
 * Wires NewFindCheapActivity's ten view fields to views found by id. Five of those views (banner,
 * province, area, city, submit) get a debounced click listener that routes to onViewClicked. It
 * keeps its own references to those five views so unbind can remove their listeners. Unbind then
 * nulls the activity's fields and the stored references, and a second call throws.
 */
package com.lanlavio.pyf.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.flowlayout.MyTagFlowLayout;

public class NewFindCheapActivity_ViewBinding implements Unbinder {
  private NewFindCheapActivity target;

  /**
   * Kept only so unbind can detach the listeners set in the constructor.
   */
  private View newfindBannerView;
  private View newfindProvinceView;
  private View newfindAreaView;
  private View newfindCityView;
  private View newfindSubmitView;

  public NewFindCheapActivity_ViewBinding(NewFindCheapActivity target) {
    // With no root view given, the lookup searches the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewFindCheapActivity_ViewBinding(final NewFindCheapActivity target, View source) {
    this.target = target;

    View view;
    // The description text naming the field and method goes into the exception that is thrown when
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.newfind_banner, "field 'newfindBanner' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before it is assigned.
    target.newfindBanner = Utils.castView(view, R.id.newfind_banner, "field 'newfindBanner'", ImageView.class);
    newfindBannerView = view;
    // DebouncingOnClickListener is ButterKnife's listener that drops repeated clicks arriving in
    // quick succession; every bound view forwards the clicked view to one handler, which switches
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The text fields and tag layouts get no listener, so only the plain typed lookup is needed.
    target.newfindName = Utils.findRequiredViewAsType(source, R.id.newfind_name, "field 'newfindName'", EditText.class);
    target.newfindPhone = Utils.findRequiredViewAsType(source, R.id.newfind_phone, "field 'newfindPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.newfind_province, "field 'newfindProvince' and method 'onViewClicked'");
    target.newfindProvince = Utils.castView(view, R.id.newfind_province, "field 'newfindProvince'", RelativeLayout.class);
    newfindProvinceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.newfind_area, "field 'newfindArea' and method 'onViewClicked'");
    target.newfindArea = Utils.castView(view, R.id.newfind_area, "field 'newfindArea'", RelativeLayout.class);
    newfindAreaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.newfind_city, "field 'newfindCity' and method 'onViewClicked'");
    target.newfindCity = Utils.castView(view, R.id.newfind_city, "field 'newfindCity'", RelativeLayout.class);
    newfindCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.newfindTagtype = Utils.findRequiredViewAsType(source, R.id.newfind_tagtype, "field 'newfindTagtype'", MyTagFlowLayout.class);
    target.newfindTagpos = Utils.findRequiredViewAsType(source, R.id.newfind_tagpos, "field 'newfindTagpos'", MyTagFlowLayout.class);
    target.newfindTagfxqq = Utils.findRequiredViewAsType(source, R.id.newfind_tagfxqq, "field 'newfindTagfxqq'", MyTagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.newfind_submit, "field 'newfindSubmit' and method 'onViewClicked'");
    target.newfindSubmit = Utils.castView(view, R.id.newfind_submit, "field 'newfindSubmit'", TextView.class);
    newfindSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    NewFindCheapActivity target = this.target;
    // Clearing target first makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newfindBanner = null;
    target.newfindName = null;
    target.newfindPhone = null;
    target.newfindProvince = null;
    target.newfindArea = null;
    target.newfindCity = null;
    target.newfindTagtype = null;
    target.newfindTagpos = null;
    target.newfindTagfxqq = null;
    target.newfindSubmit = null;

    // Each listener captures the activity, so removing it stops the views from keeping the
    // activity reachable after unbind.
    newfindBannerView.setOnClickListener(null);
    newfindBannerView = null;
    newfindProvinceView.setOnClickListener(null);
    newfindProvinceView = null;
    newfindAreaView.setOnClickListener(null);
    newfindAreaView = null;
    newfindCityView.setOnClickListener(null);
    newfindCityView = null;
    newfindSubmitView.setOnClickListener(null);
    newfindSubmitView = null;
  }
}
