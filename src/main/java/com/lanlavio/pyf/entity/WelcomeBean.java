/*
 * Splash answer: the flag plus a single advert shaped like a home banner.
 */
package com.lanlavio.pyf.entity;

public class WelcomeBean {

    /**
     * full_scres : "1" shows the splash advert
     */

    public String full_scres;
    private HomeIndex.DataBean.BannerBean data;

    public HomeIndex.DataBean.BannerBean getData() {
        return data;
    }
}
