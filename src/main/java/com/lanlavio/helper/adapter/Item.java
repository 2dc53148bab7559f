package com.lanlavio.helper.adapter;

import java.io.Serializable;

/**
 * Base of the list items.
 */
public class Item implements Serializable {

    /**
     * The item's index in its list.
     */
    public int position;
}
