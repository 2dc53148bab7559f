/*
 * Holds one page of the home house list: a wrapper with total, page size and current page around
 * rows that carry a house's name, picture, price, type, two badge images and tags.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class HomeHouse {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    /**
     * With the sample numbers, 25 rows at 10 per page span pages 1 to 3, the third holding 5.
     */
    public static class DataBeanX {
        /**
         * total : 25
         * per_page : 10
         * current_page : 1
         */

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
            /**
             * house_id : 7
             * house_name : 楼盘名
             * main_file : http://…jpg
             * average_price : 12000
             * house_type : 户型
             * house_icon_file : badge on the home list, "" for none
             * group_icon_file : badge on the pick list, "" for none
             */

            private String house_id;
            private String house_name;
            private String main_file;
            private String average_price;
            /**
             * These three are public and have no getters, so callers read the fields directly.
             */
            public String house_type;
            public String house_icon_file;
            public String group_icon_file;
            private List<HouseTagIdBean> house_tag_id;

            public String getHouse_id() {
                return house_id;
            }

            public String getHouse_name() {
                return house_name;
            }

            public String getMain_file() {
                return main_file;
            }

            public String getAverage_price() {
                return average_price;
            }

            public List<HouseTagIdBean> getHouse_tag_id() {
                return house_tag_id;
            }

            /**
             * Shared tag item: CheapHouse, CollectBean and CheapGroup rows hold lists of this same
             * type.
             */
            public static class HouseTagIdBean {
                /**
                 * name : 地铁房
                 * colour : 255,102,0
                 */

                private String name;
                /**
                 * Public with no getter; the colour arrives as one string of three comma-separated
                 * numbers, so it needs splitting before use as a colour.
                 */
                public String colour;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
