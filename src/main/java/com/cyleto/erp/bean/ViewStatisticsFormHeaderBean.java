package com.cyleto.erp.bean;

import java.util.List;

public class ViewStatisticsFormHeaderBean {

    private List<String> list;

    public static ViewStatisticsFormHeaderBean create() {
        return new ViewStatisticsFormHeaderBean();
    }

    public List<String> getList() {
        return list;
    }
}
