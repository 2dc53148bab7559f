package com.lanlavio.pyf.entity;

import java.util.List;

public class CheapGroup {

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
         * A group of the page; house_name and main_file, and the names CheapGroupFragment's rows
         * read, come from CheapGroup.DataBean.
         */
        public static class DataBean extends CheapGroup.DataBean {
            /**
             * house_group_id : 5
             * group_price : 9800
             * group_size_num : people signed up
             * group_status : 0 upcoming, 1 open, 2 ended
             * shelf_time : seconds left until the group opens or closes
             */

            private String house_group_id;
            private String group_price;
            private String group_size_num;
            private int group_status;
            private long shelf_time;

            public String getHouse_group_id() {
                return house_group_id;
            }

            public String getGroup_price() {
                return group_price;
            }

            public String getGroup_size_num() {
                return group_size_num;
            }

            public int getGroup_status() {
                return group_status;
            }

            public long getShelf_time() {
                return shelf_time;
            }
        }
    }

    /**
     * The item of the group list shown by GroupMoreListAdapter.
     */
    public static class DataBean {
        /**
         * house_goods_id : 5
         * house_name : 楼盘名
         * main_file : http://…jpg
         * status : state shown by the countdown view
         * up_shelf_time : seconds left until the group opens (status 1) or closes
         */

        private String house_goods_id;
        private String house_name;
        private String main_file;
        public int status;
        private int up_shelf_time;
        private List<HomeHouse.DataBeanX.DataBean.HouseTagIdBean> house_tag_id;

        public String getHouse_goods_id() {
            return house_goods_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getMain_file() {
            return main_file;
        }

        public int getUp_shelf_time() {
            return up_shelf_time;
        }

        public List<HomeHouse.DataBeanX.DataBean.HouseTagIdBean> getHouse_tag_id() {
            return house_tag_id;
        }
    }
}
