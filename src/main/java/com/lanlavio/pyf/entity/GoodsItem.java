/*
 * A list item that groups other Items in a list that starts empty.
 */
package com.lanlavio.pyf.entity;

import com.lanlavio.helper.adapter.Item;

import java.util.ArrayList;
import java.util.List;

public class GoodsItem extends Item {
    
    public List<Item> list = new ArrayList<>();
}
