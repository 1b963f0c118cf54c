package com.cyleto.erp.bean;

import java.util.List;

public class ResultBankListBean extends BaseListBean {

    private List<?> data;

    public List<?> getData() {
        return data;
    }
}
