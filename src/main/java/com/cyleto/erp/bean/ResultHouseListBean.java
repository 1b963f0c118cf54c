/*
 * Adds one HouseListsBean data field to BaseListBean, stored and returned unchanged.
 */
package com.cyleto.erp.bean;

/**
 * 房屋列表
 */
public class ResultHouseListBean extends BaseListBean {

    private HouseListsBean data;

    public HouseListsBean getData() {
        return data;
    }

    public void setData(HouseListsBean data) {
        this.data = data;
    }


}
