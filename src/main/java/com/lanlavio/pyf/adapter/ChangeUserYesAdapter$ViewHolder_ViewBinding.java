/*
 * Connects a ChangeUserYesAdapter.ViewHolder to its single change_yes_change text view and
 * detaches it on unbind.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class ChangeUserYesAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ChangeUserYesAdapter.ViewHolder target;

    public ChangeUserYesAdapter$ViewHolder_ViewBinding(ChangeUserYesAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row layout has no text view with this id.
        target.changeYesChange = Utils.findRequiredViewAsType(source, R.id.change_yes_change, "field 'changeYesChange'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeUserYesAdapter.ViewHolder target = this.target;
        // Unbinding twice fails, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.changeYesChange = null;
    }
}
