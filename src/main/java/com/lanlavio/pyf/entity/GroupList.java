/*
 * Holds one page of group rows inside a wrapper carrying total, page size and current page. Each
 * row gives a group's name, picture, size, price, status and the seconds left before it closes.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class GroupList {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private int total;
        private int per_page;
        private int current_page;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Row of the page; house_group_id and shelf_time are public with no getter, so they are
         * read from the fields.
         */
        public static class DataBean {
            /**
             * house_group_id : 5
             * group_name : 团名
             * main_file : http://…jpg
             * group_num : 20
             * group_price : 9800
             * status : 2 ongoing, 3 ended
             * shelf_time : seconds left until the group closes
             */

            public String house_group_id;
            private String group_name;
            private String main_file;
            private String group_num;
            private String group_price;
            /**
             * Only 2 and 3 are listed for this list, unlike the 0 to 2 codes of CheapGroup's
             * group_status.
             */
            private int status;
            public long shelf_time;

            public String getGroup_name() {
                return group_name;
            }

            public String getMain_file() {
                return main_file;
            }

            public String getGroup_num() {
                return group_num;
            }

            public String getGroup_price() {
                return group_price;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
