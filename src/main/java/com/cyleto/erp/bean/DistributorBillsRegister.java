/*
 * Holds a distributor bills register record as a plain bean with getters and setters, plus two
 * nested user beans for its creator and last updater. Besides holding values, only
 * getReceiptDetailList adds behaviour: it creates the list and puts in one blank entry, so callers
 * always get at least one receipt row. The attachment path fields use the same key names that
 * DistributorBill reads from the "distributorBillsRegister" JSON object.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Serializable, but its nested CreateByBean and UpdateByBean do not; the bills and list
 * element types are declared elsewhere.
 */
public class DistributorBillsRegister implements Serializable {

    private String id;
    /**
     * The accessors here are named isCompanyQuery and setCompanyQuery. Under JavaBeans rules this
     * gives the property "companyQuery", while the nested beans' isIsCompanyQuery gives
     * "isCompanyQuery".
     */
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private String remarks;
    private CreateByBean createBy;
    private String createDate;
    private UpdateByBean updateBy;
    private String updateDate;
    private String totalAmount;    //面额合计
    private ActBean act;
    /**
     * Typed with the nested BillsBean of DistributionLoanCommDetailBean, so this class depends on
     * that bean's layout.
     */
    private DistributionLoanCommDetailBean.BillsBean bills;
    private String attachedPath;    //审批表、协议等表单附件
    private String applyPath;    //成交申请书
    private String reportPath;    //统计报告
    private String dealConfirmPath;    //成交确认书
    private String credentials;    //收据经办人证件扫描件
    private String permitPath;    //清单授权表
    private String detailsPath;    //明细表
    private String status;    //状态
    private String refuseRemarks;    //失败原因
    private String openingPermitPath;    //发放账号授权表
    private String orgRecordCertificatePath;    //公会基金账账户备案证明
    /**
     * May be null until getReceiptDetailList runs; that getter then replaces it with a list.
     */
    private List<DistributionLoanCommDetailBean.ReceiptDetailListBean> receiptDetailList;
    /**
     * Element type is left open, so callers must cast any elements they read.
     */
    private List<?> rDetailList;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isCompanyQuery() {
        return isCompanyQuery;
    }

    public void setCompanyQuery(boolean companyQuery) {
        isCompanyQuery = companyQuery;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public UpdateByBean getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(UpdateByBean updateBy) {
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

    public DistributionLoanCommDetailBean.BillsBean getBills() {
        return bills;
    }

    public void setBills(DistributionLoanCommDetailBean.BillsBean bills) {
        this.bills = bills;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAttachedPath() {
        return attachedPath;
    }

    public void setAttachedPath(String attachedPath) {
        this.attachedPath = attachedPath;
    }

    public String getApplyPath() {
        return applyPath;
    }

    public void setApplyPath(String applyPath) {
        this.applyPath = applyPath;
    }

    public String getReportPath() {
        return reportPath;
    }

    public void setReportPath(String reportPath) {
        this.reportPath = reportPath;
    }

    public String getDealConfirmPath() {
        return dealConfirmPath;
    }

    public void setDealConfirmPath(String dealConfirmPath) {
        this.dealConfirmPath = dealConfirmPath;
    }

    public String getCredentials() {
        return credentials;
    }

    public void setCredentials(String credentials) {
        this.credentials = credentials;
    }

    public String getPermitPath() {
        return permitPath;
    }

    public void setPermitPath(String permitPath) {
        this.permitPath = permitPath;
    }

    public String getDetailsPath() {
        return detailsPath;
    }

    public void setDetailsPath(String detailsPath) {
        this.detailsPath = detailsPath;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getRefuseRemarks() {
        return refuseRemarks;
    }

    public void setRefuseRemarks(String refuseRemarks) {
        this.refuseRemarks = refuseRemarks;
    }

    public String getOpeningPermitPath() {
        return openingPermitPath;
    }

    public void setOpeningPermitPath(String openingPermitPath) {
        this.openingPermitPath = openingPermitPath;
    }

    public String getOrgRecordCertificatePath() {
        return orgRecordCertificatePath;
    }

    public void setOrgRecordCertificatePath(String orgRecordCertificatePath) {
        this.orgRecordCertificatePath = orgRecordCertificatePath;
    }

    /**
     * Never returns null or an empty list. When the field is null or empty, it stores one new
     * blank ReceiptDetailListBean and returns the stored list. A caller that checks size() will
     * therefore see 1 for a register with no receipts.
     */
    public List<DistributionLoanCommDetailBean.ReceiptDetailListBean> getReceiptDetailList() {
        if (receiptDetailList == null) {
            receiptDetailList = new ArrayList<>();
        }
        // This also runs when a caller has passed an empty list to the setter, so that caller's
        // list gets the blank entry added to it.
        if (receiptDetailList.size() == 0) {
            receiptDetailList.add(new DistributionLoanCommDetailBean.ReceiptDetailListBean());
        }
        return receiptDetailList;
    }

    /**
     * Stores the given list reference without copying; later changes through getReceiptDetailList
     * affect the caller's list too.
     */
    public void setReceiptDetailList(List<DistributionLoanCommDetailBean.ReceiptDetailListBean> receiptDetailList) {
        this.receiptDetailList = receiptDetailList;
    }

    /**
     * Unlike getReceiptDetailList, returns the field as it is, null included.
     */
    public List<?> getrDetailList() {
        return rDetailList;
    }

    public void setrDetailList(List<?> rDetailList) {
        this.rDetailList = rDetailList;
    }

    /**
     * Describes the user who created the register. It has all the fields UpdateByBean has, plus
     * name, userNamePlus, nameWithotStatus and userName.
     */
    public static class CreateByBean {
        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String name;
        private String loginFlag;
        private int age;
        private int tips;
        private String userNamePlus;
        private String roleNames;
        private boolean companyAdmin;
        private String nameWithotStatus;
        private boolean leaveStatus;
        private boolean admin;
        private String userName;
        private List<?> userList;
        private List<?> roleIdsValue;
        private List<?> roleIdsObj;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The double "Is" keeps the JavaBeans property name equal to the field name
         * isCompanyQuery.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Same naming pattern as isIsCompanyQuery, giving the property isNewRecord.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLoginFlag() {
            return loginFlag;
        }

        public void setLoginFlag(String loginFlag) {
            this.loginFlag = loginFlag;
        }

        /**
         * Primitive int, so a missing value reads as 0 rather than null.
         */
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

        public String getUserNamePlus() {
            return userNamePlus;
        }

        public void setUserNamePlus(String userNamePlus) {
            this.userNamePlus = userNamePlus;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

        public boolean isCompanyAdmin() {
            return companyAdmin;
        }

        public void setCompanyAdmin(boolean companyAdmin) {
            this.companyAdmin = companyAdmin;
        }

        public String getNameWithotStatus() {
            return nameWithotStatus;
        }

        public void setNameWithotStatus(String nameWithotStatus) {
            this.nameWithotStatus = nameWithotStatus;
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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        /**
         * The three List<?> fields carry no element type; their contents must be cast by whoever
         * reads them.
         */
        public List<?> getUserList() {
            return userList;
        }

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

    /**
     * Describes the last updater. It has the same fields as CreateByBean except the name-related
     * ones, so getName and getUserName do not exist here.
     */
    public static class UpdateByBean {
        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String loginFlag;
        private int age;
        private int tips;
        private String roleNames;
        private boolean companyAdmin;
        private boolean leaveStatus;
        private boolean admin;
        private List<?> userList;
        private List<?> roleIdsValue;
        private List<?> roleIdsObj;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Same accessor naming as in CreateByBean, so both beans expose the same property names
         * for their shared fields.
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

        /**
         * Primitive like age, defaulting to 0 when never set.
         */
        public int getTips() {
            return tips;
        }

        public void setTips(int tips) {
            this.tips = tips;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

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

        public List<?> getUserList() {
            return userList;
        }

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
