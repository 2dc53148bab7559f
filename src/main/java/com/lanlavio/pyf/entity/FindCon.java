/*
 * Holds the search options offered to the user: budget ranges, house types and interest tags, the
 * last reusing RegisterlabelBean's item type.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class FindCon {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<BudgetBean> budget;
        private List<String> house_type;
        private List<RegisterlabelBean.DataBean> inter_tag;

        public List<BudgetBean> getBudget() {
            return budget;
        }

        public List<String> getHouse_type() {
            return house_type;
        }

        public List<RegisterlabelBean.DataBean> getInter_tag() {
            return inter_tag;
        }

        /**
         * min and max are kept as text, so any numeric comparison needs parsing first.
         */
        public static class BudgetBean {
            /**
             * min : 100
             * max : 200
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
