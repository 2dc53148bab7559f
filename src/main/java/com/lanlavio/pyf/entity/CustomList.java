/*
 * Holds one page of customer rows, each with an id, name, target property and review status,
 * inside a wrapper carrying total, page size and current page.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class CustomList {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        /**
         * current_page is read as text and parsed by the screen.
         */

        private int total;
        private int per_page;
        /**
         * This is a String here, while the other paged responses shown hold current_page as an
         * int, so code moving between them must parse it.
         */
        private String current_page;
        private List<DataBean> data;

        public int getTotal() {
            return total;
        }

        public int getPer_page() {
            return per_page;
        }

        public String getCurrent_page() {
            return current_page;
        }

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            /**
             * agent_custo_id : 6
             * name : 客户名
             * targ_prop : 目标楼盘
             * status : 0 under review, 1 passed, 2 not passed
             */

            private String agent_custo_id;
            private String name;
            private String targ_prop;
            /**
             * An int, so a status the response leaves out reads as 0, the same as under review.
             */
            private int status;

            public String getAgent_custo_id() {
                return agent_custo_id;
            }

            public String getName() {
                return name;
            }

            public String getTarg_prop() {
                return targ_prop;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
