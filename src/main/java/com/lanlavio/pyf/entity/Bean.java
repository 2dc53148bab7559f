/*
 * A list item holding one picture String, set by the constructor.
 */
package com.lanlavio.pyf.entity;

import com.lanlavio.helper.adapter.Item;

public class Bean extends Item {

    public String  pic;

    public Bean(String pic) {
        this.pic = pic;
    }
}
