/*
 * Data for one classify tab: its level, an initially empty list of entries, the click callback
 * from ClassilyTabView, and lastPosition and lastOffset, which start at 0.
 */
package com.lanlavio.pyf.entity;

import com.lanlavio.helper.adapter.Item;
import com.lanlavio.pyf.view.ClassilyTabView;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc ：分类Tab的数据
 */
public class ClassilyTabItem extends Item {

    public String level;
    public List<ClassilyItem> list = new ArrayList<>();
    public ClassilyTabView.OnItemClickCallBack onItemClickCallBack;
    public int lastPosition;
    public int lastOffset;
}
