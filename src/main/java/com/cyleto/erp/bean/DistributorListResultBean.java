/*
 * Models a distributor list result as a tree of plain mutable beans. The outer object adds one
 * DataBean to whatever BaseListBean supplies. The DataBean holds a sign-remind day value and a
 * list of ListBean rows, and each ListBean row may point to one ChannelBean. No method validates
 * or converts anything: every getter returns the stored reference or primitive, and every setter
 * overwrites it. Whatever code builds the tree fills it from the top down, and readers must check
 * each level for null before walking to the next.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Inherits its remaining members from BaseListBean; only the data payload is declared here, and it
 * stays null until setData is called.
 */
public class DistributorListResultBean extends BaseListBean{



    /**
     * Single payload node; nothing in this class creates it, so getData returns null on a fresh
     * instance.
     */
    private DataBean data;

    /**
     * Returns the same DataBean instance that was stored, so edits made through it change this
     * result directly.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer DistributorListResultBean
     * instance; it carries one value for the whole list plus the rows themselves.
     */
    public static class DataBean {
        /**
         * Kept as a String rather than a number, so any code doing day arithmetic has to parse it
         * and handle null or non-numeric text itself.
         */
        private String signRemindDay;
        /**
         * Rows of the list; the qualified type name resolves to the same nested ListBean declared
         * below.
         */
        private List<DistributorListResultBean.ListBean> list;

        public String getSignRemindDay() {
            return signRemindDay;
        }

        public void setSignRemindDay(String signRemindDay) {
            this.signRemindDay = signRemindDay;
        }

        /**
         * Hands back the stored list itself, not a copy, so adding or removing rows through it
         * alters this bean; it is null until setList runs.
         */
        public List<DistributorListResultBean.ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference as is, so later changes the caller makes to that list
         * are visible here.
         */
        public void setList(List<DistributorListResultBean.ListBean> list) {
            this.list = list;
        }

    }

    /**
     * One distributor row with a getter and a setter for each field and no logic between them, so
     * every value read is exactly what was last written.
     */
    public static class ListBean {

        /**
         * Dates are kept as text, so ordering or comparing them depends on whatever format the
         * source used; this class parses nothing.
         */
        private String updateDate;
        /**
         * Primitive boolean, so it reads false until set, and an absent value cannot be told apart
         * from an explicit false.
         */
        private boolean isCompanyQuery;
        private String createDate;
        /**
         * Nested object rather than a plain id; it is null until setChannel is called, so callers
         * must check it before reading its fields.
         */
        private ChannelBean channel;
        /**
         * Raw status codes sit beside matching Label fields such as signStatusLabel and
         * statusLabel; each is set on its own and nothing here keeps the two in step.
         */
        private String signStatus;
        private boolean isNewRecord;
        private String distributorName;
        private String status;
        private String company;
        private String distributorOwnerName;
        private String companyName;
        private String approvalStatusLabel;
        private String artificialPersonPhone;
        private String distributorCode;
        private String distributorOwnerStatus;
        private String signStatusLabel;
        private String businessLicense;
        private String id;
        private String statusLabel;
        private String remarks;
        private String ascriptionArea;
        private String isSendSignRemind;
        private String artificialPersonName; //法人名称
        private String source;
        private String approvalStatus;
        private String brokern; //经济人
        private String sourceCompany; //来源机构id
        private String sourceCompanyName;
        private String distributorOwner;
        private String address;
        private String certificateType;
        private String certificateTypeLabel;
        /**
         * The Path fields from here down hold plain strings, one per document; nothing in this
         * class checks that they are present or well formed.
         */
        private String organizationCertificatePath;
        private String taxRegistCertificatePath;//税务登记证
        private String openingPermitPath;//开户许可证
        private String artificialPersonNo;//法人身份证
        private String artificialPersonPath;
        private String threeIntoOnePath;
        private String businessLicensePath;//营业执照
        private String orgRecordCertificatePath;
        private String sourceLabel;//来源标签
        private String otherFile;
        private String sourceId;
        private String companySimpleName;
        /**
         * Stored as a String, so it must be parsed before any numeric comparison; compareSignday
         * is a separate flag and is not derived from it here.
         */
        private String days; //签约临近天数
        /**
         * The trailing capital L is part of the field, getter and setter names alike, so any
         * mapping by name sees the property spelled exactly that way.
         */
        private String ratepayingTypeLabeL;
        /**
         * Primitive, so false until set; its getter is isCompareSignday, following the JavaBean
         * form for boolean properties.
         */
        private boolean compareSignday; //是否签约临近
        private String brokernPhone; //经纪人电话
        private String bank; //开户行
        private String bankNo; //账号
        private String branch; //支行名称


        /**
         * bank, bankNo and branch are three independent strings; setting one leaves the others
         * untouched.
         */
        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public String getBranch() {
            return branch;
        }

        public void setBranch(String branch) {
            this.branch = branch;
        }

        public String getBrokernPhone() {
            return brokernPhone;
        }

        public void setBrokernPhone(String brokernPhone) {
            this.brokernPhone = brokernPhone;
        }

        public String getApprovalStatusLabel() {
            return approvalStatusLabel;
        }

        public void setApprovalStatusLabel(String approvalStatusLabel) {
            this.approvalStatusLabel = approvalStatusLabel;
        }

        /**
         * The getter keeps the field's exact spelling, including the capital L at the end.
         */
        public String getRatepayingTypeLabeL() {
            return ratepayingTypeLabeL;
        }

        public void setRatepayingTypeLabeL(String ratepayingTypeLabeL) {
            this.ratepayingTypeLabeL = ratepayingTypeLabeL;
        }

        public String getAscriptionArea() {
            return ascriptionArea;
        }

        public void setAscriptionArea(String ascriptionArea) {
            this.ascriptionArea = ascriptionArea;
        }

        /**
         * Returns the flag directly and never consults days.
         */
        public boolean isCompareSignday() {
            return compareSignday;
        }

        public void setCompareSignday(boolean compareSignday) {
            this.compareSignday = compareSignday;
        }

        /**
         * Returns the text as stored, or null if it was never set.
         */
        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getSignStatusLabel() {
            return signStatusLabel;
        }

        public void setSignStatusLabel(String signStatusLabel) {
            this.signStatusLabel = signStatusLabel;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getDistributorOwnerStatus() {
            return distributorOwnerStatus;
        }

        public void setDistributorOwnerStatus(String distributorOwnerStatus) {
            this.distributorOwnerStatus = distributorOwnerStatus;
        }

        public String getCompanySimpleName() {
            return companySimpleName;
        }

        public void setCompanySimpleName(String companySimpleName) {
            this.companySimpleName = companySimpleName;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getSourceCompany() {
            return sourceCompany;
        }

        public void setSourceCompany(String sourceCompany) {
            this.sourceCompany = sourceCompany;
        }

        public String getSourceCompanyName() {
            return sourceCompanyName;
        }

        public void setSourceCompanyName(String sourceCompanyName) {
            this.sourceCompanyName = sourceCompanyName;
        }

        public String getSourceLabel() {
            return sourceLabel;
        }

        public void setSourceLabel(String sourceLabel) {
            this.sourceLabel = sourceLabel;
        }

        /**
         * Despite the is prefix this is a String, so it has a get-form getter and can hold any
         * text or null, not just two states.
         */
        public String getIsSendSignRemind() {
            return isSendSignRemind;
        }

        public void setIsSendSignRemind(String isSendSignRemind) {
            this.isSendSignRemind = isSendSignRemind;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Named isIsCompanyQuery because the field itself starts with is; under the JavaBean
         * boolean rule the derived property name is isCompanyQuery.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        /**
         * Returns the shared ChannelBean instance, so changing it through this getter changes the
         * row.
         */
        public ChannelBean getChannel() {
            return channel;
        }

        public void setChannel(ChannelBean channel) {
            this.channel = channel;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }

        /**
         * Same doubled prefix as isIsCompanyQuery; the derived property name is isNewRecord.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public void setDistributorName(String distributorName) {
            this.distributorName = distributorName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getDistributorOwnerName() {
            return distributorOwnerName;
        }

        public void setDistributorOwnerName(String distributorOwnerName) {
            this.distributorOwnerName = distributorOwnerName;
        }

        public String getArtificialPersonPhone() {
            return artificialPersonPhone;
        }

        public void setArtificialPersonPhone(String artificialPersonPhone) {
            this.artificialPersonPhone = artificialPersonPhone;
        }

        public String getDistributorCode() {
            return distributorCode;
        }

        public void setDistributorCode(String distributorCode) {
            this.distributorCode = distributorCode;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getOrgRecordCertificatePath() {
            return orgRecordCertificatePath;
        }

        public void setOrgRecordCertificatePath(String orgRecordCertificatePath) {
            this.orgRecordCertificatePath = orgRecordCertificatePath;
        }

        public String getOtherFile() {
            return otherFile;
        }

        public void setOtherFile(String otherFile) {
            this.otherFile = otherFile;
        }

        public String getBusinessLicensePath() {
            return businessLicensePath;
        }

        public void setBusinessLicensePath(String businessLicensePath) {
            this.businessLicensePath = businessLicensePath;
        }

        public String getThreeIntoOnePath() {
            return threeIntoOnePath;
        }

        public void setThreeIntoOnePath(String threeIntoOnePath) {
            this.threeIntoOnePath = threeIntoOnePath;
        }

        public String getArtificialPersonPath() {
            return artificialPersonPath;
        }

        public void setArtificialPersonPath(String artificialPersonPath) {
            this.artificialPersonPath = artificialPersonPath;
        }

        /**
         * Returns the stored text unchanged; no formatting is applied.
         */
        public String getArtificialPersonNo() {
            return artificialPersonNo;
        }

        public void setArtificialPersonNo(String artificialPersonNo) {
            this.artificialPersonNo = artificialPersonNo;
        }

        public String getOpeningPermitPath() {
            return openingPermitPath;
        }

        public void setOpeningPermitPath(String openingPermitPath) {
            this.openingPermitPath = openingPermitPath;
        }

        public String getTaxRegistCertificatePath() {
            return taxRegistCertificatePath;
        }

        public void setTaxRegistCertificatePath(String taxRegistCertificatePath) {
            this.taxRegistCertificatePath = taxRegistCertificatePath;
        }

        public String getOrganizationCertificatePath() {
            return organizationCertificatePath;
        }

        public void setOrganizationCertificatePath(String organizationCertificatePath) {
            this.organizationCertificatePath = organizationCertificatePath;
        }

        public String getCertificateTypeLabel() {
            return certificateTypeLabel;
        }

        public void setCertificateTypeLabel(String certificateTypeLabel) {
            this.certificateTypeLabel = certificateTypeLabel;
        }

        public String getCertificateType() {
            return certificateType;
        }

        public void setCertificateType(String certificateType) {
            this.certificateType = certificateType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getArtificialPersonName() {
            return artificialPersonName;
        }

        public void setArtificialPersonName(String artificialPersonName) {
            this.artificialPersonName = artificialPersonName;
        }

        public String getBrokern() {
            return brokern;
        }

        public void setBrokern(String brokern) {
            this.brokern = brokern;
        }

        public String getDistributorOwner() {
            return distributorOwner;
        }

        public void setDistributorOwner(String distributorOwner) {
            this.distributorOwner = distributorOwner;
        }

        public String getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(String approvalStatus) {
            this.approvalStatus = approvalStatus;
        }
    }

    /**
     * Channel attached to a row; like ListBean it has plain accessors only, and its two boolean
     * flags use the same doubled is-prefixed getters.
     */
    public static class ChannelBean {

        private boolean isCompanyQuery;
        private String id;
        private boolean isNewRecord;
        private String name;
        /**
         * sort is a String, so ordering by it compares text unless a caller parses it; for
         * example, the string 10 sorts before the string 9 because 1 precedes 9.
         */
        private String sort;
        private String type;
        /**
         * isView is text with a companion isViewLabel, not a boolean, so it gets getIsView rather
         * than an is-form getter.
         */
        private String isView;
        private String isViewLabel;
        /**
         * parentId and orgPid are separate strings; nothing here links them or checks that they
         * refer to existing channels.
         */
        private String parentId;
        private String orgPid;
        /**
         * Wildcard element type: the list can hold any objects, and readers must cast each element
         * themselves.
         */
        private List<?> officeOrgList;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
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

        public String getIsViewLabel() {
            return isViewLabel;
        }

        public void setIsViewLabel(String isViewLabel) {
            this.isViewLabel = isViewLabel;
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
         * Returns the stored list reference; because of the wildcard type, a caller cannot add any
         * element but null through it without a cast.
         */
        public List<?> getOfficeOrgList() {
            return officeOrgList;
        }

        /**
         * Accepts a list of any element type and keeps that reference.
         */
        public void setOfficeOrgList(List<?> officeOrgList) {
            this.officeOrgList = officeOrgList;
        }
    }


}
