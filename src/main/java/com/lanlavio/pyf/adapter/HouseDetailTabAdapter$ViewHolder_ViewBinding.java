/*
 * Binds the three RelativeLayout tabs, the text view and the WebView of
 * HouseDetailTabAdapter.ViewHolder by id from an inflated row, and nulls all five on unbind. The
 * constructor needs every id present with the stated class.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class HouseDetailTabAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseDetailTabAdapter.ViewHolder target;

  public HouseDetailTabAdapter$ViewHolder_ViewBinding(HouseDetailTabAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type, naming the field in
    // the error.
    target.houseDetaFyjs = Utils.findRequiredViewAsType(source, R.id.house_deta_fyjs, "field 'houseDetaFyjs'", RelativeLayout.class);
    target.houseDetaZbpz = Utils.findRequiredViewAsType(source, R.id.house_deta_zbpz, "field 'houseDetaZbpz'", RelativeLayout.class);
    target.houseDetaJtcx = Utils.findRequiredViewAsType(source, R.id.house_deta_jtcx, "field 'houseDetaJtcx'", RelativeLayout.class);
    target.houseDetaText = Utils.findRequiredViewAsType(source, R.id.house_deta_text, "field 'houseDetaText'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.house_deta_web, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    HouseDetailTabAdapter.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.houseDetaFyjs = null;
    target.houseDetaZbpz = null;
    target.houseDetaJtcx = null;
    target.houseDetaText = null;
    target.webView = null;
  }
}
