/*
 * Home advert answer: the dialog flag and its adverts, each shaped like a home banner.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class Homeadv {

    /**
     * full_winds : "1" shows the advert dialog
     */

    public String full_winds;
    private List<HomeIndex.DataBean.BannerBean> data;

    public List<HomeIndex.DataBean.BannerBean> getData() {
        return data;
    }
}
