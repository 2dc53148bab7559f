/*
 * A simple key and value String pair, both set by the constructor.
 */
package com.lanlavio.pyf.entity;

public class HouseMessage {
    public String key ;
    public String value ;

    public HouseMessage(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
