package com.lanlavio.pyf.entity;

import java.util.List;

public class HomeIndex {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * nav_words : title of the "all" tab put before classify; "" adds no such tab
         * broadcast : "" hides the broadcast tile
         */

        public String nav_words;
        public String broadcast;
        public HouseEntBean house_ent;
        public List<GroupNews> group_news;
        private List<BannerBean> banner;
        private List<NavBean> nav;
        private BannerBean adv_get;
        private List<ClassilyItem> classify;

        public List<BannerBean> getBanner() {
            return banner;
        }

        public List<NavBean> getNav() {
            return nav;
        }

        public BannerBean getAdv_get() {
            return adv_get;
        }

        public List<ClassilyItem> getClassify() {
            return classify;
        }

        public static class BannerBean {
            /**
             * adv_id : 3
             * file : http://…jpg
             * type : 1 house detail, 2 group detail, 3 h5 page, 4 no jump
             * content : id of the house or group
             * title : 标题
             */

            private String adv_id;
            private String file;
            private int type;
            private String content;
            private String title;

            public String getAdv_id() {
                return adv_id;
            }

            public String getFile() {
                return file;
            }

            public int getType() {
                return type;
            }

            public String getContent() {
                return content;
            }

            public String getTitle() {
                return title;
            }
        }

        public static class NavBean {
            /**
             * img : http://…png
             * title : 团便宜
             * name : group, seek, pick, robb or broad
             */

            private String img;
            private String title;
            private String name;

            public String getImg() {
                return img;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }
        }

        public static class GroupNews {
            /**
             * title : 标题
             * hyperli : link text
             * type : "1" house detail, "2" group detail, "3" h5 page, "4" no jump
             * content : id of the house or group
             * adv_id : 3
             */

            public String title;
            public String hyperli;
            public String type;
            public String content;
            public String adv_id;
        }

        public static class HouseEntBean {
            /**
             * file : http://…png
             * adv_id : 3
             * type : "1" house detail, "2" group detail, "3" h5 page
             * content : id of the house or group
             * title : 标题
             */

            public String file;
            public String adv_id;
            public String type;
            public String content;
            public String title;
        }
    }
}
