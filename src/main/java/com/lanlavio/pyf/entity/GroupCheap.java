package com.lanlavio.pyf.entity;

import java.util.List;

public class GroupCheap {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * group_words : title of the "all" tab put before group_classify; "" adds no such tab
         */

        private String group_words;
        private List<ClassilyItem> group_classify;

        public String getGroup_words() {
            return group_words;
        }

        public List<ClassilyItem> getGroup_classify() {
            return group_classify;
        }
    }
}
