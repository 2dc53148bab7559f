/*
 * Connects a CheapHouseAdapter.ViewHolder to the six views of a house row (title, price, image,
 * address, detail text and tag container), then clears them on unbind.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class CheapHouseAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CheapHouseAdapter.ViewHolder target;

    public CheapHouseAdapter$ViewHolder_ViewBinding(CheapHouseAdapter.ViewHolder target, View source) {
        this.target = target;

        target.findcheapItemTitle = Utils.findRequiredViewAsType(source, R.id.findcheap_item_title, "field 'findcheapItemTitle'", TextView.class);
        target.findcheapItemPrice = Utils.findRequiredViewAsType(source, R.id.findcheap_item_price, "field 'findcheapItemPrice'", TextView.class);
        // The fields image and tag differ from their ids findcheap_item_image and
        // findcheap_item_tag; the quoted name in each call is the field's and is used in error
        // text.
        target.image = Utils.findRequiredViewAsType(source, R.id.findcheap_item_image, "field 'image'", ImageView.class);
        target.findcheapItemAddress = Utils.findRequiredViewAsType(source, R.id.findcheap_item_address, "field 'findcheapItemAddress'", TextView.class);
        target.findcheapItemDetail = Utils.findRequiredViewAsType(source, R.id.findcheap_item_detail, "field 'findcheapItemDetail'", TextView.class);
        // tag must be a LinearLayout, because the adapter casts its children's layout params to
        // LinearLayout.LayoutParams.
        target.tag = Utils.findRequiredViewAsType(source, R.id.findcheap_item_tag, "field 'tag'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CheapHouseAdapter.ViewHolder target = this.target;
        // Only the first unbind succeeds; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.findcheapItemTitle = null;
        target.findcheapItemPrice = null;
        target.image = null;
        target.findcheapItemAddress = null;
        target.findcheapItemDetail = null;
        target.tag = null;
    }
}
