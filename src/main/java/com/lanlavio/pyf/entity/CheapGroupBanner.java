/*
 * Response whose data is a list of banner items, reusing HomeIndex's banner type.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class CheapGroupBanner {

    private List<HomeIndex.DataBean.BannerBean> data;

    public List<HomeIndex.DataBean.BannerBean> getData() {
        return data;
    }
}
