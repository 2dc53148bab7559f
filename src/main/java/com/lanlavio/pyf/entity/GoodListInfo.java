/*
 * Holds a paged goods response whose two lists are created empty, so they are never null unless
 * replaced.
 */
package com.lanlavio.pyf.entity;

import java.util.ArrayList;
import java.util.List;

public class GoodListInfo {
    public String message;
    public int code;
    public int total;
    public int current_page;
    public int per_page;
    public int discount;
    public List<GoodsItem> list = new ArrayList<>();
    public List<GoodItem> singlelist = new ArrayList<>();

    public GoodListInfo(boolean flag) {
    }
}
