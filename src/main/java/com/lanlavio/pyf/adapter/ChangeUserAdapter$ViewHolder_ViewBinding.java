/*
 * Connects a ChangeUserAdapter.ViewHolder to the avatar, phone and check-mark views inside one
 * inflated row, and later detaches them; each binding object can be unbound once.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lanlavio.pyf.R;

public class ChangeUserAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChangeUserAdapter.ViewHolder target;

    public ChangeUserAdapter$ViewHolder_ViewBinding(ChangeUserAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup finds a view in source by id and casts it to the given type; a missing or
        // mismatched view throws, and the quoted field name appears in the error message.
        target.changeUserAvatar = Utils.findRequiredViewAsType(source, R.id.change_user_avatar, "field 'changeUserAvatar'", RoundedImageView.class);
        target.changeUserPhone = Utils.findRequiredViewAsType(source, R.id.change_user_phone, "field 'changeUserPhone'", TextView.class);
        target.changeUserChoose = Utils.findRequiredViewAsType(source, R.id.change_user_choose, "field 'changeUserChoose'", ImageView.class);
    }

    @Override
    public void unbind() {
        ChangeUserAdapter.ViewHolder target = this.target;
        // A second unbind call fails here, because the first one already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.changeUserAvatar = null;
        target.changeUserPhone = null;
        target.changeUserChoose = null;
    }
}
