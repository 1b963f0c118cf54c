package com.cyleto.erp.bean;

public class ViewWorkRecordRuleHeaderBean {

    private String title;

    public static ViewWorkRecordRuleHeaderBean create() {
        return new ViewWorkRecordRuleHeaderBean();
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
