/*
 * Holds one phone-number change request for a sale customer: the customer object, the requested
 * and applying phone numbers, a status code with its display label, and creator data in the nested
 * CreateByBean. Every member only stores or returns a value, so calls can come in any order.
 * Fields that are never set stay null, false or 0.
 */
package com.cyleto.erp.bean;

public class SaleCustomerMobileChange {

    private String id;
    private boolean isNewRecord;
    private boolean isCompanyQuery;
    private ResultCustomerBean saleCustomer;
    private String changePhone;
    private String applyPhone;
    private CreateByBean createBy;
    /**
     * Both dates are kept as raw strings; nothing here parses them or checks their format.
     */
    private String createDate;
    private String updateDate;
    /**
     * status holds the raw code and statusLabel its display text; the two are set independently,
     * so nothing here keeps them consistent.
     */
    private String status;
    private String statusLabel;
    private String processInstanceId;
    private ActBean act;

    /**
     * Static nested type with no tie to an outer request instance, so a creator record can be
     * built and filled on its own.
     */
    public static class CreateByBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String loginFlag;
        /**
         * age and tips are primitives, so an unset value reads as 0 rather than as absent.
         */
        private int age;
        private int tips;
        private boolean admin;
        private boolean leaveStatus;
        private boolean companyAdmin;
        private String roleNames;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The isIs/setIs accessor pair makes JavaBeans introspection report a property named
         * isCompanyQuery, matching the field name, rather than companyQuery.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean companyQuery) {
            isCompanyQuery = companyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
        }

        public String getLoginFlag() {
            return loginFlag;
        }

        public void setLoginFlag(String loginFlag) {
            this.loginFlag = loginFlag;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getTips() {
            return tips;
        }

        public void setTips(int tips) {
            this.tips = tips;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public boolean isLeaveStatus() {
            return leaveStatus;
        }

        public void setLeaveStatus(boolean leaveStatus) {
            this.leaveStatus = leaveStatus;
        }

        public boolean isCompanyAdmin() {
            return companyAdmin;
        }

        public void setCompanyAdmin(boolean companyAdmin) {
            this.companyAdmin = companyAdmin;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }
    }

    public ResultCustomerBean getSaleCustomer() {
        return saleCustomer;
    }

    public void setSaleCustomer(ResultCustomerBean saleCustomer) {
        this.saleCustomer = saleCustomer;
    }

    /**
     * changePhone and applyPhone are stored exactly as given; no setter here trims, validates or
     * compares them.
     */
    public String getChangePhone() {
        return changePhone;
    }

    public void setChangePhone(String changePhone) {
        this.changePhone = changePhone;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getApplyPhone() {
        return applyPhone;
    }

    public void setApplyPhone(String applyPhone) {
        this.applyPhone = applyPhone;
    }
}
