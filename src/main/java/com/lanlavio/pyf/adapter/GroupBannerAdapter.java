package com.lanlavio.pyf.adapter;

import android.content.Context;

import com.lanlavio.pyf.entity.HomeIndex;

import java.util.List;

/**
 * Single-row banner at the top of the cheap-group page: the home banner block (same layout and
 * pages), each page opening its target after the click is reported.
 */
public class GroupBannerAdapter extends HomeBannerAdapter {

    public GroupBannerAdapter(Context context, List<HomeIndex.DataBean.BannerBean> list) {
        super(context, list);
    }
}
