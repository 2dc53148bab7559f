/*
 * A serializable goods entry. price, products_id and cart_id start as empty strings, while id,
 * number, title and thumb_img start null. The constructors fill only thumb_img, and optionally id.
 */
package com.lanlavio.pyf.entity;

import com.lanlavio.helper.adapter.Item;

import java.io.Serializable;

public class GoodItem extends Item implements Serializable {

    public String id;
    public String number;
    public String price = "";
    public String title;
    public String thumb_img;
    public String products_id = "";
    public String cart_id = "";

    public GoodItem() {
    }

    public GoodItem(String thumb_img) {
        this.thumb_img = thumb_img;
    }

    public GoodItem(String thumb_img, String id) {
        this.thumb_img = thumb_img;
        this.id = id;
    }
}
