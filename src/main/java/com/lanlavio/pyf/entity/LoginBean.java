/*
 * Login answer: a code and a message for the outcome, and in data the member's account details.
 * Registerbean extends this class, so registration answers parse into the same shape.
 */
package com.lanlavio.pyf.entity;

public class LoginBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * member_id : 12
         * phone : 13800000000
         * nickname : "" until the profile is completed
         * avatar : http://…jpg
         * runtoken : RongCloud IM token
         */

        private String member_id;
        private String phone;
        /**
         * While this is empty, Utils.setNickName shows a placeholder in its place.
         */
        private String nickname;
        private String avatar;
        /**
         * Public with no getter, unlike the other fields, so callers read it directly.
         */
        public String runtoken;

        public String getMember_id() {
            return member_id;
        }

        public String getPhone() {
            return phone;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
