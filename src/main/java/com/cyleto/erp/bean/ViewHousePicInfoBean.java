/*
 * Describes one house picture: its URL, a second URL kept under the edit name, a description and a
 * true/false flag. It is built from create() with setters that return this for chaining.
 */
package com.cyleto.erp.bean;

public class ViewHousePicInfoBean {

    private String picUrl;
    private String picEditUrl;
    private String desc;
    /**
     * False until setHaveTo(true) is called, since create() sets nothing.
     */
    private boolean isHaveTo;

    public boolean isHaveTo() {
        return isHaveTo;
    }

    public ViewHousePicInfoBean setHaveTo(boolean haveTo) {
        isHaveTo = haveTo;
        return this;
    }

    public String getDesc() {
        return desc;
    }

    public ViewHousePicInfoBean setDesc(String desc) {
        this.desc = desc;
        return this;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public ViewHousePicInfoBean setPicUrl(String picUrl) {
        this.picUrl = picUrl;
        return this;
    }

    public String getPicEditUrl() {
        return picEditUrl;
    }

    public ViewHousePicInfoBean setPicEditUrl(String picEditUrl) {
        this.picEditUrl = picEditUrl;
        return this;
    }

    public static ViewHousePicInfoBean create() {
        return new ViewHousePicInfoBean();
    }
}
