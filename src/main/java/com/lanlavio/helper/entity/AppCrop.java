package com.lanlavio.helper.entity;

/**
 * What AppPictureActivity does with a picked photo before handing it over: crop or not.
 */
public class AppCrop {

    private boolean crop;

    public AppCrop setCrop(boolean crop) {
        this.crop = crop;
        return this;
    }

    public boolean isCrop() {
        return crop;
    }
}
