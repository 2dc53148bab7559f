package com.lanlavio.pyf.view.flowlayout;

import android.view.View;

import java.util.List;

/**
 * Supplies the tags of a MyTagFlowLayout, one view per item, and restyles a tag when it is
 * selected or unselected.
 */
public abstract class MyTagAdapter<T> {

    protected List<T> mTagDatas;

    public MyTagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    /**
     * The tag view of item position; index is the child index it will have in parent.
     */
    public abstract View getView(MyFlowLayout parent, int position, T t, int index);

    public void onSelected(int position, View view) {
    }

    public void unSelected(int position, View view) {
    }
}
