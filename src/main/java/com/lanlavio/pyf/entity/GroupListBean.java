/*
 * Response whose data is an unpaged list of CheapGroup's group items.
 */
package com.lanlavio.pyf.entity;

import java.util.List;

public class GroupListBean {

    private List<CheapGroup.DataBeanX.DataBean> data;

    public List<CheapGroup.DataBeanX.DataBean> getData() {
        return data;
    }
}
