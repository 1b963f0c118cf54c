package com.cyleto.erp.bean;

import java.util.List;

public class ResultBankListBean extends BaseListBean {

    private List<Object> data;

    public List<Object> getData() {
        return data;
    }
}
