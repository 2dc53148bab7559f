/*
 * Holds the filter options of a house search: four lists of plain option labels and a list of
 * measure ranges given as min and max text.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class FindHouse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Each of these four lists holds display strings only, with no separate id per option.
         */
        private List<String> speed_progr;
        private List<String> sales_stus;
        private List<String> house_type;
        private List<String> floor_stus;
        private List<MeasureBean> measure;

        public List<String> getSpeed_progr() {
            return speed_progr;
        }

        public List<String> getSales_stus() {
            return sales_stus;
        }

        public List<String> getHouse_type() {
            return house_type;
        }

        public List<String> getFloor_stus() {
            return floor_stus;
        }

        public List<MeasureBean> getMeasure() {
            return measure;
        }

        /**
         * Bounds are Strings, like FindCon's budget ranges, so they are parsed before any numeric
         * use.
         */
        public static class MeasureBean {
            /**
             * min : 50
             * max : 90
             */

            private String min;
            private String max;

            public String getMin() {
                return min;
            }

            public String getMax() {
                return max;
            }
        }
    }
}
