/*
 * Holds a distributor detail response as mutable data objects. The outer object extends BaseBean
 * and carries one DataBean, which pairs a single ViewBean with a list of FollowItemBean entries.
 * ViewBean gathers registration, contact, banking, document-path, ownership, source and signing
 * fields, and points to a ChannelBean. Each method only stores or returns one field: none reads
 * another field, converts a value or checks its input. Unset String and object fields stay null
 * and unset booleans stay false, so a caller walking getData(), getView(), getChannel() must guard
 * each step.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds only data to BaseBean. getData() returns null until setData runs.
 */
public class ResultDistributorDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * view and distributorFollows are set separately. Nothing here ties the follow entries to
     * view's id, so a view can end up paired with follows from another record.
     */
    public static class DataBean {

        private ViewBean view;
        private List<FollowItemBean> distributorFollows;

        public ViewBean getView() {
            return view;
        }

        public void setView(ViewBean view) {
            this.view = view;
        }

        public List<FollowItemBean> getDistributorFollows() {
            return distributorFollows;
        }

        /**
         * The caller's list is stored by reference, not copied. A null argument stays null rather
         * than becoming an empty list.
         */
        public void setDistributorFollows(List<FollowItemBean> distributorFollows) {
            this.distributorFollows = distributorFollows;
        }

    }

    /**
     * This class declares its fields in two blocks and also in several places between accessors;
     * the position of a field has no effect because none has an initializer. Before adding a
     * field, search the whole class for the name, because a second declaration with the same name
     * does not compile.
     */
    public static class ViewBean {
        private String distributorCode;
        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String remarks;
        private CreateByBean createBy;
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        private String distributorName;
        private String businessLicense;
        private String signStatus;
        private String status;
        /**
         * Several codes have a separate label field beside them: ratepayingType, certificateType,
         * expandCustomerType, status, signStatus, approvalStatus and source. Setting a code never
         * updates its label, so a changed code keeps its old label until the matching label setter
         * is also called.
         */
        private String ratepayingType;
        private String ratepayingTypeLabel;
        private String artificialPersonName;
        private String artificialPersonPhone;
        private String artificialPersonNo;
        private String address;
        private String brokern;
        private String brokernPhone;
        private String bank;
        private String bankNo;
        private String branch;
        private String certificateType;
        private String certificateTypeLabel;
        /**
         * Document locations are plain strings. Nothing here checks that they are non-empty or
         * that they point anywhere.
         */
        private String organizationCertificatePath;
        private String taxRegistCertificatePath;
        private String openingPermitPath;
        private String artificialPersonPath;
        private String threeIntoOnePath;
        private String businessLicensePath;
        private String orgRecordCertificatePath;
        private String otherFile;
        /**
         * distributorOwner, distributorOwnerName and distributorOwnerStatus are separate fields.
         * Changing the owner does not refresh the name or status.
         */
        private String distributorOwner;
        private String ascriptionArea;
        private String expandCustomerType;
        private String expandCustomerTypeLabel;
        /**
         * Both coordinates share one string. This class does not split it or define their order or
         * separator, so that is left to callers.
         */
        private String lngLat;
        private String approvalStatus;
        /**
         * source, sourceId, sourceLabel, sourceCompany and sourceCompanyName are stored
         * independently, with no check that they describe the same origin.
         */
        private String source;
        private String sourceId;
        /**
         * The signing bounds are text. Nothing here enforces that signMinDate precedes
         * signMaxDate, or keeps days and compareSignday in step with them.
         */
        private String signMinDate;
        private String signMaxDate;
        private String contractFile;

        public String getDistributorCode() {
            return distributorCode;
        }

        public void setDistributorCode(String distributorCode) {
            this.distributorCode = distributorCode;
        }
        private String statusLabel;
        private String signStatusLabel;
        private String sourceCompanyName;
        private ChannelBean channel;
        /**
         * days is a string, so a caller that needs a count must parse it and handle null.
         */
        private String days;
        /**
         * compareSignday is set directly and defaults to false. It is not computed from the sign
         * dates here.
         */
        private boolean compareSignday;
        private String companySimpleName;
        private String approvalStatusLabel;

        public String getSignMinDate() {
            return signMinDate;
        }

        public void setSignMinDate(String signMinDate) {
            this.signMinDate = signMinDate;
        }

        public String getSignMaxDate() {
            return signMaxDate;
        }

        public void setSignMaxDate(String signMaxDate) {
            this.signMaxDate = signMaxDate;
        }

        public String getContractFile() {
            return contractFile;
        }

        public void setContractFile(String contractFile) {
            this.contractFile = contractFile;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Under JavaBeans naming, this getter maps to the property isCompanyQuery, which pairs it
         * with setIsCompanyQuery.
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

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }
        /**
         * company is declared after its accessors, which is legal. companyName and
         * companySimpleName are separate fields that this setter does not fill.
         */
        private String company;

        public ChannelBean getChannel() {
            return channel;
        }

        public void setChannel(ChannelBean channel) {
            this.channel = channel;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public void setDistributorName(String distributorName) {
            this.distributorName = distributorName;
        }

        public String getBusinessLicense() {
            return businessLicense;
        }

        public void setBusinessLicense(String businessLicense) {
            this.businessLicense = businessLicense;
        }

        public String getSignStatus() {
            return signStatus;
        }

        public void setSignStatus(String signStatus) {
            this.signStatus = signStatus;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getRatepayingType() {
            return ratepayingType;
        }

        public void setRatepayingType(String ratepayingType) {
            this.ratepayingType = ratepayingType;
        }

        public String getRatepayingTypeLabel() {
            return ratepayingTypeLabel;
        }

        public void setRatepayingTypeLabel(String ratepayingTypeLabel) {
            this.ratepayingTypeLabel = ratepayingTypeLabel;
        }

        public String getArtificialPersonName() {
            return artificialPersonName;
        }

        public void setArtificialPersonName(String artificialPersonName) {
            this.artificialPersonName = artificialPersonName;
        }

        public String getArtificialPersonPhone() {
            return artificialPersonPhone;
        }

        public void setArtificialPersonPhone(String artificialPersonPhone) {
            this.artificialPersonPhone = artificialPersonPhone;
        }

        public String getArtificialPersonNo() {
            return artificialPersonNo;
        }

        public void setArtificialPersonNo(String artificialPersonNo) {
            this.artificialPersonNo = artificialPersonNo;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getBrokern() {
            return brokern;
        }

        public void setBrokern(String brokern) {
            this.brokern = brokern;
        }

        public String getBrokernPhone() {
            return brokernPhone;
        }

        public void setBrokernPhone(String brokernPhone) {
            this.brokernPhone = brokernPhone;
        }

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

        public String getCertificateType() {
            return certificateType;
        }

        public void setCertificateType(String certificateType) {
            this.certificateType = certificateType;
        }

        public String getCertificateTypeLabel() {
            return certificateTypeLabel;
        }

        public void setCertificateTypeLabel(String certificateTypeLabel) {
            this.certificateTypeLabel = certificateTypeLabel;
        }

        public String getOrganizationCertificatePath() {
            return organizationCertificatePath;
        }

        public void setOrganizationCertificatePath(String organizationCertificatePath) {
            this.organizationCertificatePath = organizationCertificatePath;
        }

        public String getTaxRegistCertificatePath() {
            return taxRegistCertificatePath;
        }

        public void setTaxRegistCertificatePath(String taxRegistCertificatePath) {
            this.taxRegistCertificatePath = taxRegistCertificatePath;
        }

        public String getOpeningPermitPath() {
            return openingPermitPath;
        }

        public void setOpeningPermitPath(String openingPermitPath) {
            this.openingPermitPath = openingPermitPath;
        }

        public String getArtificialPersonPath() {
            return artificialPersonPath;
        }

        public void setArtificialPersonPath(String artificialPersonPath) {
            this.artificialPersonPath = artificialPersonPath;
        }

        public String getThreeIntoOnePath() {
            return threeIntoOnePath;
        }

        public void setThreeIntoOnePath(String threeIntoOnePath) {
            this.threeIntoOnePath = threeIntoOnePath;
        }

        public String getBusinessLicensePath() {
            return businessLicensePath;
        }

        public void setBusinessLicensePath(String businessLicensePath) {
            this.businessLicensePath = businessLicensePath;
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

        public String getDistributorOwner() {
            return distributorOwner;
        }

        public void setDistributorOwner(String distributorOwner) {
            this.distributorOwner = distributorOwner;
        }

        public String getAscriptionArea() {
            return ascriptionArea;
        }

        public void setAscriptionArea(String ascriptionArea) {
            this.ascriptionArea = ascriptionArea;
        }

        public String getExpandCustomerType() {
            return expandCustomerType;
        }

        public void setExpandCustomerType(String expandCustomerType) {
            this.expandCustomerType = expandCustomerType;
        }

        public String getExpandCustomerTypeLabel() {
            return expandCustomerTypeLabel;
        }

        public void setExpandCustomerTypeLabel(String expandCustomerTypeLabel) {
            this.expandCustomerTypeLabel = expandCustomerTypeLabel;
        }

        public String getLngLat() {
            return lngLat;
        }

        public void setLngLat(String lngLat) {
            this.lngLat = lngLat;
        }


        public String getApprovalStatus() {
            return approvalStatus;
        }

        public void setApprovalStatus(String approvalStatus) {
            this.approvalStatus = approvalStatus;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getSourceLabel() {
            return sourceLabel;
        }

        public void setSourceLabel(String sourceLabel) {
            this.sourceLabel = sourceLabel;
        }

        private String sourceLabel;

        public String getSourceCompany() {
            return sourceCompany;
        }

        public void setSourceCompany(String sourceCompany) {
            this.sourceCompany = sourceCompany;
        }

        private String sourceCompany;

        public String getApprovalStatusLabel() {
            return approvalStatusLabel;
        }

        public void setApprovalStatusLabel(String approvalStatusLabel) {
            this.approvalStatusLabel = approvalStatusLabel;
        }

        public String getSourceCompanyName() {
            return sourceCompanyName;
        }

        public void setSourceCompanyName(String sourceCompanyName) {
            this.sourceCompanyName = sourceCompanyName;
        }

        public String getSourceId() {
            return sourceId;
        }

        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public String getCompanySimpleName() {
            return companySimpleName;
        }

        public void setCompanySimpleName(String companySimpleName) {
            this.companySimpleName = companySimpleName;
        }

        public String getDistributorOwnerName() {
            return distributorOwnerName;
        }

        public void setDistributorOwnerName(String distributorOwnerName) {
            this.distributorOwnerName = distributorOwnerName;
        }

        private String distributorOwnerName;

        public String getDistributorOwnerStatus() {
            return distributorOwnerStatus;
        }

        public void setDistributorOwnerStatus(String distributorOwnerStatus) {
            this.distributorOwnerStatus = distributorOwnerStatus;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getSignStatusLabel() {
            return signStatusLabel;
        }

        public void setSignStatusLabel(String signStatusLabel) {
            this.signStatusLabel = signStatusLabel;
        }
        private String distributorOwnerStatus;


        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        private String companyName;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public boolean isCompareSignday() {
            return compareSignday;
        }

        public void setCompareSignday(boolean compareSignday) {
            this.compareSignday = compareSignday;
        }
    }

    /**
     * Channel details nested in ViewBean. isView is a String that may be null, while
     * isCompanyQuery and isNewRecord are booleans that read false when absent. parentId and orgPid
     * are plain ids; nothing here builds a hierarchy from them.
     */
    public static class ChannelBean {

        private String id;
        private String name;
        /**
         * sort is text. If rows are ordered by comparing it as a String, "10" comes before "9", so
         * numeric ordering needs parsing first.
         */
        private String sort;
        private String type;
        private String isView;
        private String isViewLabel;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String specialName;
        private String showName;
        private String parentId;
        private String orgPid;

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

        public String getSpecialName() {
            return specialName;
        }

        public void setSpecialName(String specialName) {
            this.specialName = specialName;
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

        public List<?> getOfficeOrgList() {
            return officeOrgList;
        }

        public void setOfficeOrgList(List<?> officeOrgList) {
            this.officeOrgList = officeOrgList;
        }
        /**
         * officeOrgList is declared after its accessors and stored by reference. Its wildcard
         * element type means items read back only as Object.
         */
        private List<?> officeOrgList;
    }
}
