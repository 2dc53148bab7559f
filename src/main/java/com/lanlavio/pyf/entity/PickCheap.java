/*
 * Answer of the pick page: a banner shaped like a home banner, the text for an optional leading
 * tab, and the category tabs.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class PickCheap {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * pick_words : title of the "all" tab put before classify; "" adds no such tab
         */

        private HomeIndex.DataBean.BannerBean banner;
        private String pick_words;
        /**
         * The same ClassilyItem type as the home page's tabs, so both screens can build their tabs
         * the same way.
         */
        private List<ClassilyItem> classify;

        public HomeIndex.DataBean.BannerBean getBanner() {
            return banner;
        }

        public String getPick_words() {
            return pick_words;
        }

        public List<ClassilyItem> getClassify() {
            return classify;
        }
    }
}
