/*
 * Fills CardListActivity's list and refresh-layout fields from a root view and clears them again
 * in unbind, which may run only once.
 */
package com.lanlavio.pyf.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanlavio.pyf.R;
import com.lanlavio.pyf.view.MyRecyclerview;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CardListActivity_ViewBinding implements Unbinder {
    private CardListActivity target;

    public CardListActivity_ViewBinding(CardListActivity target) {
        // Searches the window's decor view, so the activity's content must be set before this
        // binding is built.
        this(target, target.getWindow().getDecorView());
    }

    public CardListActivity_ViewBinding(CardListActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the found view is not of the requested type.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.card_recycler_view, "field 'recyclerView'", MyRecyclerview.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.card_refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        CardListActivity target = this.target;
        // A second unbind sees the nulled target and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
