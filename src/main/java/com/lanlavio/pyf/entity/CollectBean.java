/*
 * Holds one page of house rows plus the customer-service id and name sent alongside them. The data
 * wrapper carries total, page size and current page beside the list.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class CollectBean {

    /**
     * cuserv_id : customer service the "send" button chats with
     * cuserv_name : its name
     */

    private String cuserv_id;
    /**
     * Public and without a getter, unlike cuserv_id, so callers read the field directly.
     */
    public String cuserv_name;
    private DataBeanX data;

    public String getCuserv_id() {
        return cuserv_id;
    }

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

        public static class DataBean {

            private String house_id;
            private String house_name;
            /**
             * Public with no getter, unlike the other row fields, so the image address is read
             * straight from the field.
             */
            public String main_file;
            private String average_price;
            private String address;
            /**
             * Reuses HomeHouse's tag item, each with a name and a colour string.
             */
            private List<HomeHouse.DataBeanX.DataBean.HouseTagIdBean> house_tag_id;

            public String getHouse_id() {
                return house_id;
            }

            public String getHouse_name() {
                return house_name;
            }

            public String getAverage_price() {
                return average_price;
            }

            public String getAddress() {
                return address;
            }

            public List<HomeHouse.DataBeanX.DataBean.HouseTagIdBean> getHouse_tag_id() {
                return house_tag_id;
            }
        }
    }
}
