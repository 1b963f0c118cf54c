/*
 * Holds a single-object result whose DataBean groups one SaleUnitBean, a groupId string and a list
 * of SaleRoleListBean entries; every accessor stores or returns the reference as given, with no
 * checks or copies.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultSaleUnitCompanyFormBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }


    /**
     * Callers reach the role list through getData().getSaleRoleList(), and either step returns
     * null when unset.
     */
    public static class DataBean {

        private SaleUnitBean saleUnit;
        private String groupId;
        private List<SaleRoleListBean> saleRoleList;

        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        public SaleUnitBean getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(SaleUnitBean saleUnit) {
            this.saleUnit = saleUnit;
        }

        public List<SaleRoleListBean> getSaleRoleList() {
            return saleRoleList;
        }

        public void setSaleRoleList(List<SaleRoleListBean> saleRoleList) {
            this.saleRoleList = saleRoleList;
        }
    }
}
