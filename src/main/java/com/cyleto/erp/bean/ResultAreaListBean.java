/*
 * Adds a list of ItemAreaBean entries in data to what BaseListBean provides; the list is stored
 * and returned by reference and is null until set.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultAreaListBean extends BaseListBean{

    private List<ItemAreaBean> data;


    public List<ItemAreaBean> getData() {
        return data;
    }

    public void setData(List<ItemAreaBean> data) {
        this.data = data;
    }
}
