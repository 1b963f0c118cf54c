/*
 * Wraps a deal payload. The outer class extends BaseBean and adds one data field. The nested
 * static DataBean holds an ApplyListBean list, a SaleDealBean, two SaleRolesBean lists and string
 * values for office, department, hideNumber and personal. The accessors store and return values
 * unchanged, and lists are kept by reference, so edits to a returned list change the bean.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class OhDealDealBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an OhDealDealBean instance.
     */
    public static class DataBean {

        private List<ApplyListBean> applyList;
        private String officeId;
        private SaleDealBean saleDeal;
        private String hideNumber;
        private String department;
        private String personal;
        /**
         * saleRoles and otherSaleRoles are separate lists of the same type, each set and read
         * through its own accessor pair.
         */
        private List<SaleRolesBean> saleRoles;
        private List<SaleRolesBean> otherSaleRoles;
        private String reportSize;
        /**
         * The capitalised field Dept is read by isDept and written by setDept. It starts false.
         */
        private boolean Dept;
        private boolean isCanReturn;
        private UserBean currentUser;//当前用户的信息

        public List<ApplyListBean> getApplyList() {
            return applyList;
        }

        public void setApplyList(List<ApplyListBean> applyList) {
            this.applyList = applyList;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public SaleDealBean getSaleDeal() {
            return saleDeal;
        }

        public void setSaleDeal(SaleDealBean saleDeal) {
            this.saleDeal = saleDeal;
        }

        public List<SaleRolesBean> getSaleRoles() {
            return saleRoles;
        }

        public void setSaleRoles(List<SaleRolesBean> saleRoles) {
            this.saleRoles = saleRoles;
        }

        public List<SaleRolesBean> getOtherSaleRoles() {
            return otherSaleRoles;
        }

        public void setOtherSaleRoles(List<SaleRolesBean> otherSaleRoles) {
            this.otherSaleRoles = otherSaleRoles;
        }

        public String getPersonal() {
            return personal;
        }

        public void setPersonal(String personal) {
            this.personal = personal;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getHideNumber() {
            return hideNumber;
        }

        public void setHideNumber(String hideNumber) {
            this.hideNumber = hideNumber;
        }

        public boolean isDept() {
            return Dept;
        }

        public void setDept(boolean dept) {
            Dept = dept;
        }

    }

}
