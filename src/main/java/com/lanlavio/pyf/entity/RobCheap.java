package com.lanlavio.pyf.entity;

import java.util.List;

public class RobCheap {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * robb_words : title of the "all" tab put before classify; "" adds no such tab
         */

        private HomeIndex.DataBean.BannerBean banner;
        public String robb_words;
        private List<ClassilyItem> classify;
        public BroadcastBean broadcast;

        public HomeIndex.DataBean.BannerBean getBanner() {
            return banner;
        }

        public List<ClassilyItem> getClassify() {
            return classify;
        }
    }

    public static class BroadcastBean {
        /**
         * picture : http://…jpg
         * live_title : 直播标题
         * viewe_number : 1.2万
         * url : link of the live broadcast
         */

        public String picture;
        public String live_title;
        public String viewe_number;
        public String url;
    }
}
