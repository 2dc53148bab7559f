/*
 * Configures BaseCarAdapter for the followed group-buy list: it supplies the 251x179 row picture
 * and gives every row view type 2.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.GoodItem;

import java.util.List;

/**
 * The followed group buys, with the group-row picture. The layout manager is not needed.
 */
public class AttenGroupView extends BaseCarAdapter {

    public AttenGroupView(List<GoodItem> list, Context context, VirtualLayoutManager layoutManager) {
        super(list, context);
    }

    @Override
    protected int getPicRes() {
        return R.mipmap.a251x179;
    }

    @Override
    protected int getPicWidth() {
        return 251;
    }

    @Override
    protected int getPicHeight() {
        return 179;
    }

    /**
     * Every position returns the same type; AttenHouseView uses 1, so the rows of the two lists
     * carry different types.
     */
    @Override
    public int getItemViewType(int position) {
        return 2;
    }
}
