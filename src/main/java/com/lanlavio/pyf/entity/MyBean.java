package com.lanlavio.pyf.entity;

public class MyBean {

    private int code;
    private String message;
    private DataBean data;
    /**
     * Not part of the answer: the token a screen sets before posting this bean on the EventBus.
     */
    public String token;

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

        private UserInfoBean userInfo;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class UserInfoBean {
            /**
             * avatar : http://…jpg
             * nickname : 小王
             * phone : 13800000000
             * sex : 1 男 2 女
             * birthday : 1990-03-05 or ""
             * wechat_name : WeChat nickname
             * broker_stus : 0 never applied for broker
             * status : 0 under review, 1 approved, 2 rejected
             */

            private String avatar;
            private String nickname;
            private String phone;
            public String sex;
            public String birthday;
            public String wechat_name;
            public int broker_stus;
            public String status;

            public String getAvatar() {
                return avatar;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
