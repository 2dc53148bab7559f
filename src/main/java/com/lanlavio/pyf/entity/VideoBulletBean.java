/*
 * Side data of a video: its view count, a cuserv entry holding an id and a name, and its bullet
 * list. Gson fills each field from the JSON key of the same name, so an absent object or list
 * stays null.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class VideoBulletBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * video_num : view count
         */

        private String video_num;
        private CuservBean cuserv;
        /**
         * Null, not empty, when the key is absent.
         */
        private List<BulletBean> bullet;

        public String getVideo_num() {
            return video_num;
        }

        public CuservBean getCuserv() {
            return cuserv;
        }

        public List<BulletBean> getBullet() {
            return bullet;
        }

        public static class CuservBean {

            private String cuserv_id;
            private String cuserv_name;

            public String getCuserv_id() {
                return cuserv_id;
            }

            public String getCuserv_name() {
                return cuserv_name;
            }
        }

        /**
         * Each bullet pairs a phone number with its text, and both are kept as Strings.
         */
        public static class BulletBean {
            /**
             * bullet_phone : 13800000000
             * bullet_conte : comment text
             */

            private String bullet_phone;
            private String bullet_conte;

            public String getBullet_phone() {
                return bullet_phone;
            }

            public String getBullet_conte() {
                return bullet_conte;
            }
        }
    }
}
