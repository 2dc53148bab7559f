/*
 * A list of houses as the server answers it: Gson fills each entry's fields from the JSON keys of
 * the same name, so a missing key leaves null or 0.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class HouseList {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * house_id : 7
         * house_name : 楼盘名
         * address : 地址
         * average_price : 12000
         * main_file : http://…jpg
         * matching : 80 (percent)
         */

        private String house_id;
        private String house_name;
        private String address;
        /**
         * Kept as a String, so the price arrives exactly as the server writes it.
         */
        private String average_price;
        public String main_file;
        /**
         * Parsed as an int, so a missing key gives 0, which reads the same as a 0 percent match.
         */
        private int matching;

        public String getHouse_id() {
            return house_id;
        }

        public String getHouse_name() {
            return house_name;
        }

        public String getAddress() {
            return address;
        }

        public String getAverage_price() {
            return average_price;
        }

        public int getMatching() {
            return matching;
        }
    }
}
