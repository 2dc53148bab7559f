/*
 * One page of the notification list: result carries the paging figures and that page's
 * notifications. Gson fills every answer field from the key of the same name. isExpanded is not in
 * the JSON, so each parse starts every row with it false.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class NotifaBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Paging figures are kept as the server sends them, and a missing key reads as 0.
         */
        private int total;
        private int per_page;
        private int current_page;
        /**
         * Holds only this page's rows, and is null rather than empty when the key is absent.
         */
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
             * message_id : 4
             * file : http://…jpg
             * title : 标题
             * describe : 内容
             */

            private String message_id;
            private String file;
            private String title;
            private String describe;
            /**
             * Set by the list when the row is expanded; not part of the answer.
             */
            public boolean isExpanded;

            public String getMessage_id() {
                return message_id;
            }

            public String getFile() {
                return file;
            }

            public String getTitle() {
                return title;
            }

            public String getDescribe() {
                return describe;
            }
        }
    }
}
