package com.cyleto.erp.bean;

import java.util.List;

public class StringArrayDataBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
