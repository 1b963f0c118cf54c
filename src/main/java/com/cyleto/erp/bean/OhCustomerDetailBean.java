/*
 * Wraps a customer detail payload. The outer class extends BaseBean and adds one data field. The
 * nested static DataBean holds a ResultCustomerBean, the current UserBean, and string values for
 * property, office, department, hideNumber, personal and visitCustomerIsBusinessNumber. Every
 * accessor stores and returns values unchanged, so nothing gets a default and unset fields stay
 * null.
 */
package com.cyleto.erp.bean;

public class OhCustomerDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be instantiated on its own without an OhCustomerDetailBean
     * instance.
     */
    public static class DataBean {
        private String propertyValue;
        private String officeId;
        /**
         * Kept as a String, not a boolean, so callers have to compare the text themselves.
         */
        private String visitCustomerIsBusinessNumber;
        private UserBean currentUser;
        private ResultCustomerBean saleCustomer;
        private String personal;
        private String hideNumber;
        private String department;

        public String getPropertyValue() {
            return propertyValue;
        }

        public void setPropertyValue(String propertyValue) {
            this.propertyValue = propertyValue;
        }

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public UserBean getCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(UserBean currentUser) {
            this.currentUser = currentUser;
        }

        public ResultCustomerBean getSaleCustomer() {
            return saleCustomer;
        }

        public void setSaleCustomer(ResultCustomerBean saleCustomer) {
            this.saleCustomer = saleCustomer;
        }

        public String getPersonal() {
            return personal;
        }

        public void setPersonal(String personal) {
            this.personal = personal;
        }

        public String getHideNumber() {
            return hideNumber;
        }

        public void setHideNumber(String hideNumber) {
            this.hideNumber = hideNumber;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getVisitCustomerIsBusinessNumber() {
            return visitCustomerIsBusinessNumber;
        }

        public void setVisitCustomerIsBusinessNumber(String visitCustomerIsBusinessNumber) {
            this.visitCustomerIsBusinessNumber = visitCustomerIsBusinessNumber;
        }
    }
}
