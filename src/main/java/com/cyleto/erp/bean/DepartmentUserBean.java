/*
 * Holds a list of SelectUserBean entries in data, stored and returned as given, with no default
 * when unset.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class DepartmentUserBean extends BaseListBean {

    private List<SelectUserBean> data;

    public List<SelectUserBean> getData() {
        return data;
    }

    public void setData(List<SelectUserBean> data) {
        this.data = data;
    }
}
