/*
 * Describes one link between a sale deal report and a company: an id, two flags, a display name,
 * the nested ReportBean and the role company. ReportBean carries report-level values, all kept as
 * strings, plus a set of untyped lists for allocations, phones, customers, distributors, roles and
 * tasks. Every method is a plain accessor that stores or returns a reference. Callers can
 * therefore fill the object in any order and read back exactly what was set, and unset fields stay
 * null or false.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class SaleDealReportLinkBean {

    private String id;
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    /**
     * showName exists both here and on ReportBean as separate fields, so setting one never updates
     * the other.
     */
    private String showName;
    private ReportBean report;
    private CompanyBean roleCompany;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * The getter is named isIsCompanyQuery and the setter setIsCompanyQuery, so JavaBeans
     * introspection sees a property called isCompanyQuery. Renaming either method to the shorter
     * form would change that property name.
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

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public ReportBean getReport() {
        return report;
    }

    public void setReport(ReportBean report) {
        this.report = report;
    }

    public CompanyBean getRoleCompany() {
        return roleCompany;
    }

    public void setRoleCompany(CompanyBean roleCompany) {
        this.roleCompany = roleCompany;
    }

    /**
     * Static nested type, so a ReportBean can exist without an enclosing link object and can be
     * built separately.
     */
    public static class ReportBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        /**
         * Both Hide fields are stored as supplied; this class applies no transformation to either
         * phone string.
         */
        private String customerMobileHide;
        private String buyerPhoneHide;
        /**
         * distriBackPrice, preDealPremium and discountMoney are strings, so any arithmetic on them
         * needs parsing by the caller, which must handle null or non-numeric text.
         */
        private String distriBackPrice;
        private String weakFullName;
        /**
         * saveFlag and isSame are string flags, not booleans, so their accepted values are
         * whatever the producer writes, and an unset one is null rather than false.
         */
        private String saveFlag;
        private String isSame;
        private String preDealPremium;
        private String discountMoney;
        private String showName;
        /**
         * groupCustomerIds is one string, not a list; any splitting into separate ids happens
         * outside this class.
         */
        private String groupCustomerIds;
        private ActBean act;
        /**
         * Through a List<?> field, callers can read elements only as Object and cannot add
         * anything but null. The setters keep the passed list itself, so later edits to that list
         * show through the getters.
         */
        private List<?> allocationList;
        private List<?> otherAllocationList;
        private List<?> allocationModels;
        private List<?> otherAllocationModels;
        private List<?> phoneList;
        private List<?> saleDealCustomerList;
        private List<?> saleDealDistributorList;
        private List<?> otherSaleRoles;
        private List<?> taskList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        /**
         * Returns the held ActBean reference directly; null here means setAct was never called or
         * was called with null.
         */
        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getPreDealPremium() {
            return preDealPremium;
        }

        public void setPreDealPremium(String preDealPremium) {
            this.preDealPremium = preDealPremium;
        }

        public String getIsSame() {
            return isSame;
        }

        public void setIsSame(String isSame) {
            this.isSame = isSame;
        }

        public String getDistriBackPrice() {
            return distriBackPrice;
        }

        public void setDistriBackPrice(String distriBackPrice) {
            this.distriBackPrice = distriBackPrice;
        }

        public String getSaveFlag() {
            return saveFlag;
        }

        public void setSaveFlag(String saveFlag) {
            this.saveFlag = saveFlag;
        }

        public String getWeakFullName() {
            return weakFullName;
        }

        public void setWeakFullName(String weakFullName) {
            this.weakFullName = weakFullName;
        }

        public String getCustomerMobileHide() {
            return customerMobileHide;
        }

        public void setCustomerMobileHide(String customerMobileHide) {
            this.customerMobileHide = customerMobileHide;
        }

        public String getBuyerPhoneHide() {
            return buyerPhoneHide;
        }

        public void setBuyerPhoneHide(String buyerPhoneHide) {
            this.buyerPhoneHide = buyerPhoneHide;
        }

        public String getGroupCustomerIds() {
            return groupCustomerIds;
        }

        public void setGroupCustomerIds(String groupCustomerIds) {
            this.groupCustomerIds = groupCustomerIds;
        }

        /**
         * Every list stays null until its setter runs, so callers that iterate one must check for
         * null first.
         */
        public List<?> getAllocationList() {
            return allocationList;
        }

        public void setAllocationList(List<?> allocationList) {
            this.allocationList = allocationList;
        }

        public List<?> getOtherAllocationList() {
            return otherAllocationList;
        }

        public void setOtherAllocationList(List<?> otherAllocationList) {
            this.otherAllocationList = otherAllocationList;
        }

        public List<?> getAllocationModels() {
            return allocationModels;
        }

        public void setAllocationModels(List<?> allocationModels) {
            this.allocationModels = allocationModels;
        }

        public List<?> getOtherAllocationModels() {
            return otherAllocationModels;
        }

        public void setOtherAllocationModels(List<?> otherAllocationModels) {
            this.otherAllocationModels = otherAllocationModels;
        }

        public List<?> getPhoneList() {
            return phoneList;
        }

        public void setPhoneList(List<?> phoneList) {
            this.phoneList = phoneList;
        }

        public List<?> getSaleDealCustomerList() {
            return saleDealCustomerList;
        }

        public void setSaleDealCustomerList(List<?> saleDealCustomerList) {
            this.saleDealCustomerList = saleDealCustomerList;
        }

        public List<?> getSaleDealDistributorList() {
            return saleDealDistributorList;
        }

        public void setSaleDealDistributorList(List<?> saleDealDistributorList) {
            this.saleDealDistributorList = saleDealDistributorList;
        }

        public List<?> getOtherSaleRoles() {
            return otherSaleRoles;
        }

        public void setOtherSaleRoles(List<?> otherSaleRoles) {
            this.otherSaleRoles = otherSaleRoles;
        }

        /**
         * Like the other lists, taskList is returned without a copy, so the caller and this bean
         * share one list.
         */
        public List<?> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<?> taskList) {
            this.taskList = taskList;
        }
    }
}
