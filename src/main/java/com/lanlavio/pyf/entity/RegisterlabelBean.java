package com.lanlavio.pyf.entity;

import java.util.List;

public class RegisterlabelBean {

    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * inter_tag_id : 1
         * name : 刚需
         */

        private String inter_tag_id;
        private String name;
        /**
         * Set by the screens when the tag is picked; not part of the answer.
         */
        public boolean isChoose;

        public String getInter_tag_id() {
            return inter_tag_id;
        }

        public String getName() {
            return name;
        }
    }
}
