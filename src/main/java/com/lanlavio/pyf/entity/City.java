/*
 * A serializable list item for a city, holding ids, a name, a type number and a selection flag
 * that is false by default.
 */
package com.lanlavio.pyf.entity;

import com.lanlavio.helper.adapter.Item;

import java.io.Serializable;

public class City extends Item implements Serializable {
    public String id;
    public String parent_id;
    public boolean isChoose;
    public int type;
    public String name;
}
