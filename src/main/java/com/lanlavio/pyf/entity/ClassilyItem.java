/*
 * A classify-tab entry with id and title pairs for the house, group and video classifications,
 * plus a selection flag that is false by default.
 */
package com.lanlavio.pyf.entity;

import com.lanlavio.helper.adapter.Item;

/**
 * @desc : 分类tab所点击的item内容的数据
 */
public class ClassilyItem extends Item {
    public boolean isSelect = false;
    public String house_classify_id, house_classify_title;
    public String group_classify_id, group_classify_title;
    public String video_classify_id, video_classify_title;
}
