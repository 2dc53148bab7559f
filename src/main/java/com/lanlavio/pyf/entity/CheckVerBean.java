/*
 * Holds only a response's numeric code and message, with no data payload.
 */
package com.lanlavio.pyf.entity;

public class CheckVerBean {

    /**
     * code : 0
     * message : 操作成功
     */

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
