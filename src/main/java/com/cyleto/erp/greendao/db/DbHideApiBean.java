package com.cyleto.erp.greendao.db;

public class DbHideApiBean {

    private String api;
    private boolean isUnShow;

    public String getApi() {
        return api;
    }

    public boolean getIsUnShow() {
        return isUnShow;
    }

    public void setIsUnShow(boolean isUnShow) {
        this.isUnShow = isUnShow;
    }
}
