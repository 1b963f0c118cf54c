/*
 * Wraps a reply whose data is a list of RowListItemBean, null until set.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class RowListDataBean extends BaseBean {

    private List<RowListItemBean> data;

    public List<RowListItemBean> getData() {
        return data;
    }

    public void setData(List<RowListItemBean> data) {
        this.data = data;
    }

}
