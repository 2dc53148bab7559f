/*
 * Event object with no fields; its class alone identifies the event.
 */
package com.lanlavio.pyf.eventbus;

public class HouseManger {

    public HouseManger() {
    }
}
