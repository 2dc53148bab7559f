/*
 * Event object carrying an int type; HasGroupListFragment reloads its group list when the type is
 * 0.
 */
package com.lanlavio.pyf.eventbus;

public class GrouRefresh {

    public int type;

    public GrouRefresh(int type) {
        this.type = type;
    }
}
