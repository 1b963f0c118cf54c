/*
 * Holds a list result whose data is a list of ResultFloorBean, stored and returned by reference.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultSelectFloorListBean extends BaseListBean {

    private List<ResultFloorBean> data;

    public List<ResultFloorBean> getData() {
        return data;
    }

    public void setData(List<ResultFloorBean> data) {
        this.data = data;
    }

}
