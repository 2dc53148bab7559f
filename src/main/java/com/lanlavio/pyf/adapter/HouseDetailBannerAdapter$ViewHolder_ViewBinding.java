/*
 * Fills the six view fields of HouseDetailBannerAdapter.ViewHolder from an item view and clears
 * them again. The constructor looks each view up by id in source and casts it to the field's type.
 * unbind nulls the same fields and may run only once per instance.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyViewPagerIndicator;
import com.youth.banner.Banner;

public class HouseDetailBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseDetailBannerAdapter.ViewHolder target;

  public HouseDetailBannerAdapter$ViewHolder_ViewBinding(HouseDetailBannerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class,
    // and the quoted string names the field in that error.
    target.banner = Utils.findRequiredViewAsType(source, R.id.house_detail_banner_banner, "field 'banner'", Banner.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator_line, "field 'indicator'", MyViewPagerIndicator.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.house_detail_banner_name, "field 'name'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.house_detail_banner_money, "field 'money'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.house_detail_banner_address, "field 'address'", TextView.class);
    target.tag = Utils.findRequiredViewAsType(source, R.id.house_detail_banner_tag, "field 'tag'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HouseDetailBannerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind fails at the null check above.
    this.target = null;

    target.banner = null;
    target.indicator = null;
    target.name = null;
    target.money = null;
    target.address = null;
    target.tag = null;
  }
}
