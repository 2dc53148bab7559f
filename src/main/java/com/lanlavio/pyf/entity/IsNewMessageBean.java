/*
 * Unread-message check: result.is_user is 1 when messages are unread, and a missing key leaves it
 * 0.
 */
package com.lanlavio.pyf.entity;

public class IsNewMessageBean {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        /**
         * is_user : 1 unread messages
         */

        private int is_user;

        public int getIs_user() {
            return is_user;
        }
    }
}
