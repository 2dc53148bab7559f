package com.lanlavio.pyf.adapter;

import android.content.Context;

import com.lanlavio.pyf.entity.GroupDetail;

/**
 * Bottom of the group-buy detail: the house's description (house_content, HTML), shown as the
 * recommend section shows the group's.
 */
public class GroupDetailBottomAdapter extends GroupDetailRecommendAdapter {

    public GroupDetailBottomAdapter(Context context, GroupDetail.DataBean result) {
        super(context, result);
    }

    @Override
    protected String content() {
        return result.getResult().getHouse_content();
    }

    @Override
    public int getItemViewType(int position) {
        return 4;
    }
}
