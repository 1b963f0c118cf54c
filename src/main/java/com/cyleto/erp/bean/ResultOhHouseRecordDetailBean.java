/*
 * Carries one detail response: customer type, department and personal strings at the top, plus a
 * filing record with customer, auditor, receiver, unit and status data. Only the filing record has
 * setters, for customerType, department, personal and listType, so those four can be rewritten
 * after the bean is filled while everything else stays read-only. DataBean has its own
 * customerType, department and personal fields. These are separate from the filing record's
 * copies, so writing one does not change the other.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultOhHouseRecordDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String customerType;
        private String department;
        private String personal;
        /**
         * Qualified with the outer class name, which refers to the same nested type as a bare
         * SaleCustomerFilingBean would here.
         */
        private ResultOhHouseRecordDetailBean.SaleCustomerFilingBean saleCustomerFiling;

        public String getCustomerType() {
            return customerType;
        }

        public String getDepartment() {
            return department;
        }

        public String getPersonal() {
            return personal;
        }

        public ResultOhHouseRecordDetailBean.SaleCustomerFilingBean getSaleCustomerFiling() {
            return saleCustomerFiling;
        }
    }

    /**
     * Filing record whose values are filled from outside and read through getters. It has setters
     * only for the four fields named above.
     */
    public static class SaleCustomerFilingBean implements Serializable {

        private String appointment;
        private String auditorDate;
        private String auditorId;
        private String auditorName;
        private String auditorRemarks;
        private CreateByBean createBy;
        private String customerGender;
        private String customerGenderLabel;
        private String customerId;
        /**
         * A nested look object. It is null when absent, so check it before reading from it.
         */
        private CustomerShowLookBean customerLook;
        private String customerName;
        private String customerNum;
        private String customerTel;
        private String customerType;
        private String department;
        private String filingDate;
        /**
         * The only primitive field. If it is never set it reads as 0 rather than null, so callers
         * cannot tell a missing value from an explicit 0.
         */
        private int listType;
        private String personal;
        private String receivDate;
        private String receivRemarks;
        private String receiverName;
        private String remarks;
        private String sn;
        private String status;
        private String statusLabel;
        private String unitId;
        private String unitName;

        public String getAppointment() {
            return appointment;
        }

        public String getAuditorDate() {
            return auditorDate;
        }

        public String getAuditorId() {
            return auditorId;
        }

        public String getAuditorName() {
            return auditorName;
        }

        public String getAuditorRemarks() {
            return auditorRemarks;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCustomerGender() {
            return customerGender;
        }

        public String getCustomerGenderLabel() {
            return customerGenderLabel;
        }

        public String getCustomerId() {
            return customerId;
        }

        public CustomerShowLookBean getCustomerLook() {
            return customerLook;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerNum() {
            return customerNum;
        }

        public String getCustomerTel() {
            return customerTel;
        }

        public String getCustomerType() {
            return customerType;
        }

        /**
         * Changes only this record's customerType; DataBean.customerType keeps its own value.
         */
        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getDepartment() {
            return department;
        }

        /**
         * Likewise writes only this record's department, not the one in DataBean.
         */
        public void setDepartment(String department) {
            this.department = department;
        }

        public String getFilingDate() {
            return filingDate;
        }

        public int getListType() {
            return listType;
        }

        /**
         * Accepts any int, including negatives; no range is checked.
         */
        public void setListType(int listType) {
            this.listType = listType;
        }

        public String getPersonal() {
            return personal;
        }

        /**
         * Affects only this record, not DataBean.personal.
         */
        public void setPersonal(String personal) {
            this.personal = personal;
        }

        public String getReceivDate() {
            return receivDate;
        }

        public String getReceivRemarks() {
            return receivRemarks;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSn() {
            return sn;
        }

        /**
         * status has no setter, unlike customerType, and statusLabel is also fixed once filled.
         */
        public String getStatus() {
            return status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }
    }
}
