package com.lanlavio.pyf.entity;

public class RongToken {

    /**
     * token : IM token of the logged-in user
     */

    private String token;

    public String getToken() {
        return token;
    }
}
