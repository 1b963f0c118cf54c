package com.cyleto.erp.bean;

import java.util.List;

public class ResultBankListBean extends BaseListBean {

    private List<String> data;

    public List<String> getData() {
        return data;
    }
}
