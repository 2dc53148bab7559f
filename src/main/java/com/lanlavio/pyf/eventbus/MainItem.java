/*
 * Event object carrying an int position for subscribers to read.
 */
package com.lanlavio.pyf.eventbus;

public class MainItem {

    public int position;

    public MainItem(int position) {
        this.position = position;
    }
}
