/*
 * Looks up the four views of HouseDetailCustomAdapter.ViewHolder by id and assigns them to its
 * fields: an avatar, a name and two tappable icons. unbind nulls them again. Each lookup throws if
 * its id is absent or the view is not the given class, and unbind throws if called a second time.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanlavio.pyf.R;

public class HouseDetailCustomAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HouseDetailCustomAdapter.ViewHolder target;

  public HouseDetailCustomAdapter$ViewHolder_ViewBinding(HouseDetailCustomAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.houseDecusPic = Utils.findRequiredViewAsType(source, R.id.house_decus_pic, "field 'houseDecusPic'", RoundedImageView.class);
    target.houseDecusName = Utils.findRequiredViewAsType(source, R.id.house_decus_name, "field 'houseDecusName'", TextView.class);
    target.houseDecusMessage = Utils.findRequiredViewAsType(source, R.id.house_decus_message, "field 'houseDecusMessage'", ImageView.class);
    target.houseDecusPhone = Utils.findRequiredViewAsType(source, R.id.house_decus_phone, "field 'houseDecusPhone'", ImageView.class);
  }

  @Override
  public void unbind() {
    HouseDetailCustomAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the null check above catches any repeat call.
    this.target = null;

    target.houseDecusPic = null;
    target.houseDecusName = null;
    target.houseDecusMessage = null;
    target.houseDecusPhone = null;
  }
}
