/*
 * Carries a list of SaleRolesBean entries as the data field on top of BaseBean; data stays null
 * until set.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultQuerySaleUnitRoleForProjectBean extends BaseBean {
    private List<SaleRolesBean> data;

    public List<SaleRolesBean> getData() {
        return data;
    }

    public void setData(List<SaleRolesBean> data) {
        this.data = data;
    }
}
