/*
 * Event object carrying an int type; GroupFragment reposts its adapter when the type is 1.
 */
package com.lanlavio.pyf.eventbus;

public class CollactionItem {

    public int type;

    public CollactionItem(int type) {
        this.type = type;
    }
}
