/*
 * A plain holder of the description, title and URL of a share; each field starts null and each
 * setter stores whatever it is given, with no checks.
 */
package com.cyleto.erp.bean;

public class WechatShareModel {

    private String description;
    private String title;
    private String url;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
