package com.cyleto.erp.bean;

public class WechatShareModel {

    private String description;
    private String title;
    private String url;

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
