/*
 * Connects a ClassilyOneAdapter.ViewHolder to its one text view, classily_one_tv, stored as title,
 * and clears it on unbind.
 */
package com.lanlavio.pyf.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;

public class ClassilyOneAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ClassilyOneAdapter.ViewHolder target;

    public ClassilyOneAdapter$ViewHolder_ViewBinding(ClassilyOneAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row has no text view with this id.
        target.title = Utils.findRequiredViewAsType(source, R.id.classily_one_tv, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        ClassilyOneAdapter.ViewHolder target = this.target;
        // A repeated unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
    }
}
