/*
 * An entry with a name, an id and a choose flag, all set by the constructor, which takes id before
 * name.
 */
package com.lanlavio.pyf.entity;

public class TestBean {
    public String name ;
    public String id;
    public boolean isChoose;

    public TestBean(String id, String name, boolean ischoose) {
        this.id = id;
        this.name = name;
        this.isChoose = ischoose;
    }
}
