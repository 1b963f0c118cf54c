/*
 * Wraps a response whose data is a list of HouseListItemBean; the list stays null until set and is
 * returned without copying.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class GetHouseListBean extends BaseBean {

    private List<HouseListItemBean> data;

    public List<HouseListItemBean> getData() {
        return data;
    }

    public void setData(List<HouseListItemBean> data) {
        this.data = data;
    }
}
