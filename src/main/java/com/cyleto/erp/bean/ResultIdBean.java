package com.cyleto.erp.bean;

public class ResultIdBean extends BaseBean {

    private String id;

    public String getId() {
        return id;
    }
}
