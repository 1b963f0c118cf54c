/*
 * Holds a deposit refund list response as plain mutable objects. The outer object extends
 * BaseListBean and carries one DataBean. That DataBean pairs a statics string with a List of
 * ListBean rows, and each row may point to a CurrentApproverBean. Nothing here computes, validates
 * or converts: each getter returns exactly the reference or primitive its setter last stored. To
 * read a value, a caller walks getData(), getList(), a row, then a nested object, and any link in
 * that chain is null if it was never set.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * The only field added on top of BaseListBean is data. It stays null until setData is called, so
 * callers must check getData() before chaining further.
 */
public class ResultDepositRefundListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * statics is kept as its own string beside the rows and is not derived from them. Changing the
     * list never updates statics, so the two can disagree.
     */
    public static class DataBean {

        private String statics;
        private List<ListBean> list;

        public String getStatics() {
            return statics;
        }

        public void setStatics(String statics) {
            this.statics = statics;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The caller's list itself is stored, not a copy, so later adds or removes made by either
         * side show through getList(). A null argument stays null; it is not replaced with an
         * empty list.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * One refund row. String and object fields default to null and boolean fields default to false
     * when never set, so a false flag here cannot be told apart from an absent one.
     */
    public static class ListBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private CreateByBean createBy;
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        private ActBean act;
        private String mainFlowInstId;
        private String procCreateUserName;
        private String procCreateDate;
        private String type;
        private String payer;
        private String payMethod;
        /**
         * The amount is held as text and is not parsed or rounded here. Any caller converting it
         * to a number must handle null and non-numeric strings itself.
         */
        private String payMoney;
        /**
         * payDate and the other date fields in this row are stored strings in whatever format was
         * supplied. Nothing here parses or compares them.
         */
        private String payDate;
        private String beneficiaryBank;
        private String card;
        /**
         * status and confirmStatusLabel are stored independently. Neither setter touches the
         * other, so after a status change the label only changes if it is set too.
         */
        private String status;
        private String accountName;
        private ShEarnestBean shEarnest;
        private String photo;
        private CurrentApproverBean currentApprover;
        private String confirmStatusLabel;
        private String houseFullName;
        private String customerName;
        private ResultShDealReportBean shDealReport;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Under JavaBeans naming, a boolean getter named isIsCompanyQuery yields the property name
         * isCompanyQuery. That matches setIsCompanyQuery, so the two pair up as one property.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(CreateByBean createBy) {
            this.createBy = createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public UserBean getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(UserBean updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getMainFlowInstId() {
            return mainFlowInstId;
        }

        public void setMainFlowInstId(String mainFlowInstId) {
            this.mainFlowInstId = mainFlowInstId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getPayer() {
            return payer;
        }

        public void setPayer(String payer) {
            this.payer = payer;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public String getPayMoney() {
            return payMoney;
        }

        public void setPayMoney(String payMoney) {
            this.payMoney = payMoney;
        }

        public String getPayDate() {
            return payDate;
        }

        public void setPayDate(String payDate) {
            this.payDate = payDate;
        }

        public String getBeneficiaryBank() {
            return beneficiaryBank;
        }

        public void setBeneficiaryBank(String beneficiaryBank) {
            this.beneficiaryBank = beneficiaryBank;
        }

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }

        /**
         * This is null if no approver was set. For example, getCurrentApprover().getShowName() on
         * such a row throws NullPointerException, so callers should test the result first.
         */
        public CurrentApproverBean getCurrentApprover() {
            return currentApprover;
        }

        public void setCurrentApprover(CurrentApproverBean currentApprover) {
            this.currentApprover = currentApprover;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public ShEarnestBean getShEarnest() {
            return shEarnest;
        }

        public void setShEarnest(ShEarnestBean shEarnest) {
            this.shEarnest = shEarnest;
        }

        public String getProcCreateUserName() {
            return procCreateUserName;
        }

        public void setProcCreateUserName(String procCreateUserName) {
            this.procCreateUserName = procCreateUserName;
        }

        public String getProcCreateDate() {
            return procCreateDate;
        }

        public void setProcCreateDate(String procCreateDate) {
            this.procCreateDate = procCreateDate;
        }

        public String getHouseFullName() {
            return houseFullName;
        }

        public void setHouseFullName(String houseFullName) {
            this.houseFullName = houseFullName;
        }

        public String getConfirmStatusLabel() {
            return confirmStatusLabel;
        }

        public void setConfirmStatusLabel(String confirmStatusLabel) {
            this.confirmStatusLabel = confirmStatusLabel;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public ResultShDealReportBean getShDealReport() {
            return shDealReport;
        }

        public void setShDealReport(ResultShDealReportBean shDealReport) {
            this.shDealReport = shDealReport;
        }

    }

    /**
     * Approver summary nested in a row. Some of its fields are declared below their accessors,
     * which has no effect here because none of them has an initializer.
     */
    public static class CurrentApproverBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String tips;
        private String roleNames;
        private String loginFlag;
        /**
         * age is text, not a number, so arithmetic on it needs parsing by the caller.
         */
        private String age;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getLoginFlag() {
            return loginFlag;
        }

        public void setLoginFlag(String loginFlag) {
            this.loginFlag = loginFlag;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

        /**
         * companyAdmin, leaveStatus and admin are independent flags that default to false. Nothing
         * here derives any of them from roleNames or from each other.
         */
        public boolean isCompanyAdmin() {
            return companyAdmin;
        }

        public void setCompanyAdmin(boolean companyAdmin) {
            this.companyAdmin = companyAdmin;
        }

        public boolean isLeaveStatus() {
            return leaveStatus;
        }

        public void setLeaveStatus(boolean leaveStatus) {
            this.leaveStatus = leaveStatus;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        private boolean companyAdmin;

        private boolean leaveStatus;

        private boolean admin;


        /**
         * The List<?> type lets the setters accept a list of any element type, for example
         * List<String>. Elements read back through the getters only as Object, and the compiler
         * rejects adding anything but null through that type.
         */
        private List<?> userList;
        private List<?> roleIdsValue;
        private List<?> roleIdsObj;

        public List<?> getUserList() {
            return userList;
        }

        /**
         * This stores the given list by reference, so changes the caller makes afterwards are
         * visible through getUserList().
         */
        public void setUserList(List<?> userList) {
            this.userList = userList;
        }

        public List<?> getRoleIdsValue() {
            return roleIdsValue;
        }

        public void setRoleIdsValue(List<?> roleIdsValue) {
            this.roleIdsValue = roleIdsValue;
        }

        public List<?> getRoleIdsObj() {
            return roleIdsObj;
        }

        public void setRoleIdsObj(List<?> roleIdsObj) {
            this.roleIdsObj = roleIdsObj;
        }
    }

}
