/*
 * Holds one distributor's detail record for display, with nested beans for its creator and its
 * channel. The outer fields are public and also wrapped by getters and setters. Most text getters
 * replace null or empty values with a placeholder: "--" for values shown as text, and "" for
 * attachment paths and a few labels, so those getters never return null. Two getters derive values
 * rather than echo a field: one joins the signing dates into a range, and one turns the owner's
 * employment status code into a mark.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * Fields are public, so code that reads them directly gets raw values that may be null and skips
 * the placeholder substitution the getters apply.
 */
public class DistributorDetailsBean {

    public String id;
    /**
     * Two getter/setter pairs exist for this field (isNewRecord/setNewRecord and
     * isIsNewRecord/setIsNewRecord), and both pairs read and write this same boolean.
     */
    public boolean isNewRecord;
    public String remarks;
    public CreateByBean createBy;
    public String createDate;
    public String updateDate;
    public String company;
    public ChannelBean channel;
    public String distributorName;//经销商名称
    public String businessLicense;//营业执照号码
    public String ratepayingType;//纳税人类型
    public String ratepayingTypeLabel;//纳税人类型Label
    public String artificialPersonName;//法人姓名
    public String expandCustomerTypeLabel;//拓展客户类型Label
    public String artificialPersonPhone;//法人电话
    public String artificialPersonNo;//法人身份证号码
    /**
     * Read through getBrokern, which returns "--" when this is null or empty.
     */
    public String brokern;//经销商负责人
    public String brokernPhone;//经销商负责人电话
    public String certificateType;
    public String certificateTypeLabel;//证件类型Label
    public String threeIntoOnePath;//三证合一附件
    public String bank;//开户行
    public String bankNo;//开户账号
    public String branch;//开户支行
    public String businessLicensePath;//营业执照附件
    public String openingPermitPath;//开户许可证附件
    public String artificialPersonPath;//法人身份证附件
    public String organizationCertificatePath;//组织机构代码证书附件
    public String taxRegistCertificatePath;//税务登记证附件
    public String distributorOwner;//经销商客户归属人
    /**
     * No setter exists for this field, and its getter never returns the raw code; it returns only
     * a mark or "".
     */
    public String distributorOwnerStatus;//经销商客户归属人在离职
    public String distributorCode;//经销商编号
    public String expandCustomerType;//拓展客户类型
    public String otherFile;//其他资料（协议以及附件）
    public String address;//详细地址
    /**
     * Returned unchanged by getLngLat, so callers must handle null themselves.
     */
    public String lngLat;//经纬度
    public String orgRecordCertificatePath;//组织机构备案证明
    /**
     * No accessor exists for this field in the class, so it is reachable only as the public field.
     */
    public String source;//客户来源
    public String status;//客户状态
    public String ascriptionArea;//归属区域
    public String distributorOwnerName;//客户归属人
    public String statusLabel;//客户状态label
    public String signStatusLabel;//签约状态label
    public String signStatus;//签约状态
    /**
     * This and signMaxDate have no getters of their own; they are read only by getXianYueDate.
     */
    public String signMinDate;//签约日期从
    public String signMaxDate;//签约日期到
    /**
     * A primitive int with no accessors, so it reads 0 when never assigned.
     */
    public int days;//距离过期天数

    /**
     * Both ends must be non-empty for a range to be produced; if either is null or "", the whole
     * result is "--", even when the other date is present. With signMinDate "start" and
     * signMaxDate "end", the result is "start 至 end".
     */
    public String getXianYueDate(){
        if (TextUtils.isEmpty(signMaxDate)||TextUtils.isEmpty(signMinDate)){
            return "--";
        }
        return signMinDate + " 至 " + signMaxDate;
    }

    /**
     * Same field as isIsNewRecord; either getter gives the same value.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getRemarks() {
        // TextUtils.isEmpty is true for both null and "", so either case yields "--". A string of
        // spaces is not empty and passes through unchanged.
        return TextUtils.isEmpty(remarks)?"--":remarks;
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

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public ChannelBean getChannel() {
        return channel;
    }

    public void setChannel(ChannelBean channel) {
        this.channel = channel;
    }

    public String getDistributorName() {
        return TextUtils.isEmpty(distributorName)?"--":distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getBusinessLicense() {
        return TextUtils.isEmpty(businessLicense)?"--":businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    /**
     * Returns the raw code, unlike getRatepayingTypeLabel, which substitutes "".
     */
    public String getRatepayingType() {
        return ratepayingType;
    }

    public void setRatepayingType(String ratepayingType) {
        this.ratepayingType = ratepayingType;
    }

    public String getRatepayingTypeLabel() {
        // Substitutes "" rather than "--", so a caller that concatenates this label adds nothing
        // when it is missing.
        return TextUtils.isEmpty(ratepayingTypeLabel)?"":ratepayingTypeLabel;
    }

    public void setRatepayingTypeLabel(String ratepayingTypeLabel) {
        this.ratepayingTypeLabel = ratepayingTypeLabel;
    }

    public String getArtificialPersonName() {
        return TextUtils.isEmpty(artificialPersonName)?"--":artificialPersonName;
    }

    public void setArtificialPersonName(String artificialPersonName) {
        this.artificialPersonName = artificialPersonName;
    }

    public String getExpandCustomerTypeLabel() {
        // Like the ratepaying label, this falls back to "" rather than "--".
        return TextUtils.isEmpty(expandCustomerTypeLabel)?"":expandCustomerTypeLabel;
    }

    public void setExpandCustomerTypeLabel(String expandCustomerTypeLabel) {
        this.expandCustomerTypeLabel = expandCustomerTypeLabel;
    }

    public String getArtificialPersonPhone() {
        return TextUtils.isEmpty(artificialPersonPhone)?"--":artificialPersonPhone;
    }

    public void setArtificialPersonPhone(String artificialPersonPhone) {
        this.artificialPersonPhone = artificialPersonPhone;
    }

    public String getArtificialPersonNo() {
        return TextUtils.isEmpty(artificialPersonNo)?"--":artificialPersonNo;
    }

    public void setArtificialPersonNo(String artificialPersonNo) {
        this.artificialPersonNo = artificialPersonNo;
    }

    public String getBrokern() {
        return TextUtils.isEmpty(brokern)?"--":brokern;
    }

    public void setBrokern(String brokern) {
        this.brokern = brokern;
    }

    public String getBrokernPhone() {
        return TextUtils.isEmpty(brokernPhone)?"--":brokernPhone;
    }

    public void setBrokernPhone(String brokernPhone) {
        this.brokernPhone = brokernPhone;
    }

    /**
     * The raw code is returned without substitution, while getCertificateTypeLabel falls back to
     * "--".
     */
    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    public String getCertificateTypeLabel() {
        return TextUtils.isEmpty(certificateTypeLabel)?"--":certificateTypeLabel;
    }

    public void setCertificateTypeLabel(String certificateTypeLabel) {
        this.certificateTypeLabel = certificateTypeLabel;
    }


    public String getThreeIntoOnePath() {
        // Attachment path getters fall back to "", not "--", so callers can test for a missing
        // file with an emptiness check instead of comparing against the display placeholder.
        return TextUtils.isEmpty(threeIntoOnePath)?"":threeIntoOnePath;
    }

    public void setThreeIntoOnePath(String threeIntoOnePath) {
        this.threeIntoOnePath = threeIntoOnePath;
    }

    public String getBank() {
        return TextUtils.isEmpty(bank)?"--":bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankNo() {
        return TextUtils.isEmpty(bankNo)?"--":bankNo;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public String getBranch() {
        return TextUtils.isEmpty(branch)?"--":branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getBusinessLicensePath() {
        // Only null is replaced here, whereas other path getters use TextUtils.isEmpty. For null
        // and "" the result is "" either way; any other value is returned unchanged.
        return businessLicensePath == null?"":businessLicensePath;
    }

    public void setBusinessLicensePath(String businessLicensePath) {
        this.businessLicensePath = businessLicensePath;
    }

    public String getOpeningPermitPath() {
        return TextUtils.isEmpty(openingPermitPath)?"":openingPermitPath;
    }

    public void setOpeningPermitPath(String openingPermitPath) {
        this.openingPermitPath = openingPermitPath;
    }

    public String getArtificialPersonPath() {
        return TextUtils.isEmpty(artificialPersonPath)?"":artificialPersonPath;
    }

    public void setArtificialPersonPath(String artificialPersonPath) {
        this.artificialPersonPath = artificialPersonPath;
    }

    public String getOrganizationCertificatePath() {
        // Only null is replaced here, as in getBusinessLicensePath.
        return organizationCertificatePath == null?"":organizationCertificatePath;
    }

    public void setOrganizationCertificatePath(String organizationCertificatePath) {
        this.organizationCertificatePath = organizationCertificatePath;
    }

    public String getTaxRegistCertificatePath() {
        return taxRegistCertificatePath == null?"":taxRegistCertificatePath;
    }

    public void setTaxRegistCertificatePath(String taxRegistCertificatePath) {
        this.taxRegistCertificatePath = taxRegistCertificatePath;
    }

    /**
     * Returns the raw value, possibly null, unlike getDistributorOwnerName, which falls back to
     * "--".
     */
    public String getDistributorOwner() {
        return distributorOwner;
    }

    /**
     * The literal is the receiver of equals, so a null status causes no exception and falls to the
     * else branch. For example, "2" gives "(离)", while "1", null or "" give "".
     */
    public String getDistributorOwnerStatus() {
        //客户归属人在离职状态为2或4时显示离职标记
        if ("2".equals(distributorOwnerStatus)||"4".equals(distributorOwnerStatus)){
            return "(离)";
        }else {
            return "";
        }
    }



    public void setDistributorOwner(String distributorOwner) {
        this.distributorOwner = distributorOwner;
    }

    public String getDistributorCode() {
        return TextUtils.isEmpty(distributorCode)?"--":distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getExpandCustomerType() {
        return expandCustomerType;
    }

    public void setExpandCustomerType(String expandCustomerType) {
        this.expandCustomerType = expandCustomerType;
    }

    public String getOtherFile() {
        // Only null maps to ""; any other string, including one of spaces, is returned as is.
        return otherFile == null?"":otherFile;
    }

    public void setOtherFile(String otherFile) {
        this.otherFile = otherFile;
    }

    public String getAddress() {
        return TextUtils.isEmpty(address)?"--":address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLngLat() {
        // No fallback is applied here, unlike getAddress; a null coordinate string reaches the
        // caller as null.
        return lngLat;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
    }

    public String getOrgRecordCertificatePath() {
        return TextUtils.isEmpty(orgRecordCertificatePath)?"":orgRecordCertificatePath;
    }

    public void setOrgRecordCertificatePath(String orgRecordCertificatePath) {
        this.orgRecordCertificatePath = orgRecordCertificatePath;
    }

    /**
     * Returns the raw status code, which may be null; getStatusLabel is the variant that falls
     * back to "--".
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAscriptionArea() {
        // An empty area shows as "--", the same placeholder as the other displayed text fields.
        return TextUtils.isEmpty(ascriptionArea)?"--":ascriptionArea;
    }

    public void setAscriptionArea(String ascriptionArea) {
        this.ascriptionArea = ascriptionArea;
    }

    public String getDistributorOwnerName() {
        return TextUtils.isEmpty(distributorOwnerName)?"--":distributorOwnerName;
    }

    public void setDistributorOwnerName(String distributorOwnerName) {
        this.distributorOwnerName = distributorOwnerName;
    }

    public String getStatusLabel() {
        return TextUtils.isEmpty(statusLabel)?"--":statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getSignStatusLabel() {
        return TextUtils.isEmpty(signStatusLabel)?"--":signStatusLabel;
    }

    public void setSignStatusLabel(String signStatusLabel) {
        this.signStatusLabel = signStatusLabel;
    }

    /**
     * Nested bean for the record's creator. Its fields are private and its getters return them
     * without any placeholder substitution, so string getters here may return null.
     */
    public static class CreateByBean {

        private String id;
        private boolean isNewRecord;
        private String loginFlag;
        /**
         * This and tips are primitives, so they read 0 when never assigned.
         */
        private int age;
        private int tips;
        /**
         * Booleans in this bean default to false when never assigned.
         */
        private boolean leaveStatus;
        private boolean companyAdmin;
        private boolean admin;
        private String roleNames;
        /**
         * Wildcard lists let elements be read only as Object, so any typed use needs a cast by the
         * caller.
         */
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
         * Reads this bean's own isNewRecord, which is independent of the outer record's field of
         * the same name.
         */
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

        public int getTips() {
            return tips;
        }

        public void setTips(int tips) {
            this.tips = tips;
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

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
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

    /**
     * Nested bean for the distributor's channel. Like CreateByBean, it keeps private fields and
     * returns them as stored, with no fallback for null.
     */
    public static class ChannelBean {

        private String id;
        private boolean isNewRecord;
        private String name;
        /**
         * A primitive int, 0 when never assigned.
         */
        private int sort;
        private String type;
        /**
         * Held as a String rather than a boolean, so callers compare its text instead of testing a
         * flag.
         */
        private String isView;
        /**
         * Returned unchanged by getParentId; nothing in this bean links it to another ChannelBean.
         */
        private String parentId;
        private String orgPid;
        /**
         * Typed as List<?>, so elements come back as Object, as in CreateByBean's lists.
         */
        private List<?> officeOrgList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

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

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getIsView() {
            return isView;
        }

        public void setIsView(String isView) {
            this.isView = isView;
        }

        public String getParentId() {
            return parentId;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public String getOrgPid() {
            return orgPid;
        }

        public void setOrgPid(String orgPid) {
            this.orgPid = orgPid;
        }

        /**
         * Returns the stored list reference itself, so changes made through it affect this bean's
         * list.
         */
        public List<?> getOfficeOrgList() {
            return officeOrgList;
        }

        public void setOfficeOrgList(List<?> officeOrgList) {
            this.officeOrgList = officeOrgList;
        }
    }
}
