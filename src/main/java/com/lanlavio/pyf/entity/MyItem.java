/*
 * A named item with an id and an int picture id; the constructor takes name, then id, then picId.
 */
package com.lanlavio.pyf.entity;

public class MyItem {
    public int picId ;
    public String name ;
    public String id ;


    public MyItem(String name, String id,int picId  ) {
        this.name = name;
        this.id = id;
        this.picId = picId;
    }
}
