package com.cyleto.erp.bean;

import java.util.ArrayList;

public class ViewStatisticsFormItemBean {

    private ArrayList<String> list;

    public static ViewStatisticsFormItemBean create() {
        return new ViewStatisticsFormItemBean();
    }

    public ArrayList<String> getList() {
        return list;
    }
}
