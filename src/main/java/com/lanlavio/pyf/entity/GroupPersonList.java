/*
 * Response whose data is an unpaged list of GroupDetail's AttachBean items.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class GroupPersonList {

    private List<GroupDetail.DataBean.AttachBean> data;

    public List<GroupDetail.DataBean.AttachBean> getData() {
        return data;
    }
}
