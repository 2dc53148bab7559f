/*
 * Update check answer: both result fields are public and read directly, and a missing
 * version_number parses as 0.
 */
package com.lanlavio.pyf.entity;

public class UpData {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * version_number : newest versionCode
         * business_content : release notes
         */

        public int version_number;
        public String business_content;
    }
}
