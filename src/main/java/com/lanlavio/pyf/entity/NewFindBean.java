/*
 * Holds a response with a code, a message and a data object. The data object carries two public
 * strings, a banner type reused from HomeIndex, and three category lists that all share the
 * OwneTypeBean type. OwneTypeBean adds a public isChoose flag, false by default and with no
 * accessor, so selection state can be kept on the same objects the lists hold.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class NewFindBean {

    /**
     * code : 200
     * message : Success
     */

    private int code;
    private String message;
    /**
     * Null until set, so check getData() before reaching the lists.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * backge and choice are public Strings with no accessors.
         */
        public String backge ;
        public String choice;
        /**
         * Reuses HomeIndex's banner type rather than declaring one here; null until set.
         */
        private HomeIndex.DataBean.BannerBean  banner;
        /**
         * The three lists share OwneTypeBean; each is null until set, not empty.
         */
        private List<OwneTypeBean> owne_type;
        private List<OwneTypeBean> keyn_type;
        private List<OwneTypeBean> dema_type;

        public HomeIndex.DataBean.BannerBean getBanner() {
            return banner;
        }

        public void setBanner(HomeIndex.DataBean.BannerBean banner) {
            this.banner = banner;
        }

        /**
         * Returns the stored list itself, so changes through it alter this bean.
         */
        public List<OwneTypeBean> getOwne_type() {
            return owne_type;
        }

        public void setOwne_type(List<OwneTypeBean> owne_type) {
            this.owne_type = owne_type;
        }

        public List<OwneTypeBean> getKeyn_type() {
            return keyn_type;
        }

        public void setKeyn_type(List<OwneTypeBean> keyn_type) {
            this.keyn_type = keyn_type;
        }

        public List<OwneTypeBean> getDema_type() {
            return dema_type;
        }

        public void setDema_type(List<OwneTypeBean> dema_type) {
            this.dema_type = dema_type;
        }

        /**
         * One category entry: two int ids that read 0 when unset, and a String name.
         */
        public static class OwneTypeBean {
            /**
             * cheap_name  自己植入的数据结构
             * <p>
             * seek_cheap_id : 32
             * parent_id : 0
             * cheap_name : 地产圈
             */

            private int seek_cheap_id;
            private int parent_id;
            private String cheap_name;
            /**
             * Public with no accessor and false until set, so selection can be toggled on the very
             * objects the lists hold.
             */
            public boolean isChoose;


            public int getSeek_cheap_id() {
                return seek_cheap_id;
            }

            public void setSeek_cheap_id(int seek_cheap_id) {
                this.seek_cheap_id = seek_cheap_id;
            }

            public int getParent_id() {
                return parent_id;
            }

            public void setParent_id(int parent_id) {
                this.parent_id = parent_id;
            }

            public String getCheap_name() {
                return cheap_name;
            }

            public void setCheap_name(String cheap_name) {
                this.cheap_name = cheap_name;
            }
        }
    }
}
