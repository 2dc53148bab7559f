/*
 * Holds the conversation list under a result key: one customer-service entry and a paged list of
 * the user's conversations. Both use CuservBean, so every row, official or not, has the same
 * fields.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class FriendListBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * cuserv : the official customer service, always the first row
         * friend : the user's conversations, paged
         */

        private CuservBean cuserv;
        /**
         * cuserv is a sibling of this object, not an element of its data list.
         */
        private FriendBean friend;

        public CuservBean getCuserv() {
            return cuserv;
        }

        public FriendBean getFriend() {
            return friend;
        }

        public static class FriendBean {

            private int total;
            private int per_page;
            private int current_page;
            /**
             * Same element type as cuserv, so code reading a row need not know which part it came
             * from.
             */
            private List<CuservBean> data;

            public int getTotal() {
                return total;
            }

            public int getPer_page() {
                return per_page;
            }

            public int getCurrent_page() {
                return current_page;
            }

            public List<CuservBean> getData() {
                return data;
            }
        }

        public static class CuservBean {
            /**
             * cust_serv_id : 3
             * name : 客服
             * avatar : http://…jpg
             * compa_status : company or role line
             * content : last message
             * is_user : "1" unread
             * update_time : 2020-05-06 12:30:00
             */

            private String cust_serv_id;
            private String name;
            private String avatar;
            private String compa_status;
            private String content;
            /**
             * is_user and update_time are public fields with no getters. is_user is text, so an
             * unread check must match the string "1" rather than a number.
             */
            public String is_user;
            public String update_time;

            public String getCust_serv_id() {
                return cust_serv_id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCompa_status() {
                return compa_status;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
