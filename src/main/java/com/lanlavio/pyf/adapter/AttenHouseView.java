/*
 * Configures BaseCarAdapter for the followed-house list with the 210x192 row picture; every row is
 * view type 1.
 */
package com.lanlavio.pyf.adapter;

import android.content.Context;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lanlavio.pyf.R;
import com.lanlavio.pyf.entity.GoodItem;

import java.util.List;

/**
 * The followed houses, with the house-row picture. The layout manager is not needed.
 */
public class AttenHouseView extends BaseCarAdapter {

    public AttenHouseView(List<GoodItem> list, Context context, VirtualLayoutManager layoutManager) {
        super(list, context);
    }

    @Override
    protected int getPicRes() {
        return R.mipmap.a210x192;
    }

    /**
     * Width and height repeat the numbers in the resource name, so keep all three in step if the
     * picture changes.
     */
    @Override
    protected int getPicWidth() {
        return 210;
    }

    @Override
    protected int getPicHeight() {
        return 192;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }
}
