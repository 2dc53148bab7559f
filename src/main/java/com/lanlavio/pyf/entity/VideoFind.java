/*
 * Single-video answer whose data has the same shape as one VideoList entry.
 */
package com.lanlavio.pyf.entity;

public class VideoFind {

    private VideoList.DataBeanX.DataBean data;

    public VideoList.DataBeanX.DataBean getData() {
        return data;
    }
}
