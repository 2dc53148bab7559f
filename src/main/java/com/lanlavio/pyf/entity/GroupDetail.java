/*
 * Holds a group-buying detail response: a code and message plus a data object. The data object
 * pairs a result, which carries the group's fields and a nested gift, with a list of attached
 * members' avatars and nicknames. Every nested class implements Serializable too, so the whole
 * tree can be written with Java serialization, for example as an Intent extra. Nothing is
 * computed: each private field has a plain getter and setter, and a few fields are public without
 * accessors.
 */
package com.lanlavio.pyf.entity;

import java.io.Serializable;
import java.util.List;

public class GroupDetail implements Serializable {

    /**
     * A primitive int, so it reads 0 until a value is set.
     */
    private int code;
    private String message;
    /**
     * Null until set, so check getData() before reaching into result or Attach.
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

    /**
     * Returns the stored data object, or null when none was set.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Carries the result and the Attach list side by side; both are null until set.
     */
    public static class DataBean implements Serializable {

        private ResultBean result;
        /**
         * getAttach hands back this same list, so changes made through the getter alter this bean.
         */
        private List<AttachBean> Attach;

        public ResultBean getResult() {
            return result;
        }

        public void setResult(ResultBean result) {
            this.result = result;
        }

        public List<AttachBean> getAttach() {
            return Attach;
        }

        /**
         * Keeps the passed list by reference, so later changes to it show up here.
         */
        public void setAttach(List<AttachBean> Attach) {
            this.Attach = Attach;
        }

        /**
         * Holds the group's values. main_file and cliq_state are public with no accessors, while
         * the others go through getters and setters.
         */
        public static class ResultBean implements Serializable {

            /**
             * main_file : 拼团首页轮播图
             * group_num : 拼团限制
             * up_shelf_time : 开始时间
             * down_shelf_time : 结束时间
             * web_content : 顶部详情
             * house_content : 底部详情
             * shelf_time : 当前时间戳
             * house_id : 房源ID
             * house_gift_id : 礼品ID
             * house_group_id : 团ID
             * cliq_state : 拼团状态
             */

            public String main_file;
            /**
             * group_name and the other private fields below are reached only through their
             * accessors.
             */
            private String group_name;
            private int buy_cum_limit;
            private int group_num;
            /**
             * An int like the gift price, so it cannot hold a fractional amount.
             */
            private int group_price;
            private int status;
            /**
             * The up and down shelf times are Strings while shelf_time is a long, so comparing
             * them needs parsing first.
             */
            private String up_shelf_time;
            private String down_shelf_time;
            private String web_content;
            private String house_content;
            /**
             * The only long in this class; the other numbers are ints.
             */
            private long shelf_time;
            /**
             * Null until set; getHouse_gift() returns it as is.
             */
            private HouseGiftBean house_gift;
            /**
             * The three ids are ints and read 0 when unset.
             */
            private int house_id;
            private int house_gift_id;
            private int house_group_id;
            /**
             * A public String that is read and written directly, with no accessors.
             */
            public String cliq_state;
            /**
             * Null until set, not an empty list.
             */
            private List<String> pic_arr;

            public int getHouse_group_id() {
                return house_group_id;
            }

            public void setHouse_group_id(int house_group_id) {
                this.house_group_id = house_group_id;
            }

            public int getHouse_id() {
                return house_id;
            }

            public void setHouse_id(int house_id) {
                this.house_id = house_id;
            }

            public int getHouse_gift_id() {
                return house_gift_id;
            }

            public void setHouse_gift_id(int house_gift_id) {
                this.house_gift_id = house_gift_id;
            }

            public String getGroup_name() {
                return group_name;
            }

            public void setGroup_name(String group_name) {
                this.group_name = group_name;
            }

            public int getBuy_cum_limit() {
                return buy_cum_limit;
            }

            public void setBuy_cum_limit(int buy_cum_limit) {
                this.buy_cum_limit = buy_cum_limit;
            }

            public int getGroup_num() {
                return group_num;
            }

            public void setGroup_num(int group_num) {
                this.group_num = group_num;
            }

            public int getGroup_price() {
                return group_price;
            }

            public void setGroup_price(int group_price) {
                this.group_price = group_price;
            }

            public String getUp_shelf_time() {
                return up_shelf_time;
            }

            public void setUp_shelf_time(String up_shelf_time) {
                this.up_shelf_time = up_shelf_time;
            }

            public String getDown_shelf_time() {
                return down_shelf_time;
            }

            public void setDown_shelf_time(String down_shelf_time) {
                this.down_shelf_time = down_shelf_time;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getWeb_content() {
                return web_content;
            }

            public void setWeb_content(String web_content) {
                this.web_content = web_content;
            }

            public String getHouse_content() {
                return house_content;
            }

            public void setHouse_content(String house_content) {
                this.house_content = house_content;
            }

            public long getShelf_time() {
                return shelf_time;
            }

            public void setShelf_time(long shelf_time) {
                this.shelf_time = shelf_time;
            }

            public HouseGiftBean getHouse_gift() {
                return house_gift;
            }

            public void setHouse_gift(HouseGiftBean house_gift) {
                this.house_gift = house_gift;
            }

            /**
             * Returns the stored list itself, or null if it was never set.
             */
            public List<String> getPic_arr() {
                return pic_arr;
            }

            /**
             * Stores the given reference, with no copy and no null check.
             */
            public void setPic_arr(List<String> pic_arr) {
                this.pic_arr = pic_arr;
            }


            /**
             * The gift tied to the group; its main_file field is separate from
             * ResultBean.main_file.
             */
            public static class HouseGiftBean implements Serializable {

                /**
                 * Has its own house_gift_id, separate from the one in ResultBean; nothing here
                 * keeps the two in step.
                 */
                private int house_gift_id;
                private String house_gift_name;
                /**
                 * gift_price, sur_gift_number and gift_number are ints that read 0 when unset.
                 */
                private int gift_price;
                private int sur_gift_number;
                private String main_file;
                private int gift_number;

                public int getHouse_gift_id() {
                    return house_gift_id;
                }

                public void setHouse_gift_id(int house_gift_id) {
                    this.house_gift_id = house_gift_id;
                }

                public String getHouse_gift_name() {
                    return house_gift_name;
                }

                public void setHouse_gift_name(String house_gift_name) {
                    this.house_gift_name = house_gift_name;
                }

                public int getGift_price() {
                    return gift_price;
                }

                public void setGift_price(int gift_price) {
                    this.gift_price = gift_price;
                }

                public int getSur_gift_number() {
                    return sur_gift_number;
                }

                public void setSur_gift_number(int sur_gift_number) {
                    this.sur_gift_number = sur_gift_number;
                }

                public String getMain_file() {
                    return main_file;
                }

                public void setMain_file(String main_file) {
                    this.main_file = main_file;
                }

                public int getGift_number() {
                    return gift_number;
                }

                public void setGift_number(int gift_number) {
                    this.gift_number = gift_number;
                }
            }
        }

        /**
         * One attached member, holding only avatar and nickname strings.
         */
        public static class AttachBean implements Serializable {

            private String avatar;
            private String nickname;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }
        }
    }

}
