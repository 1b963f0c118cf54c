package com.cyleto.erp.bean;

public class RowListBean {

    private String row;

    public String getRow() {
        return row;
    }
}
