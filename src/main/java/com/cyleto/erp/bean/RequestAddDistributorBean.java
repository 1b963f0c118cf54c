/*
 * Collects the fields of a distributor application in one mutable bean: identity, licence and tax
 * data, contract dates, bank account, broker contact and the stored paths of uploaded documents.
 * Every field is a String, including coded values and dates. Each getter and setter returns or
 * stores the reference unchanged with no validation, so null and empty text pass through.
 * Instances come from the no-argument constructor or the equivalent create factory and start with
 * every field null.
 */
package com.cyleto.erp.bean;

public class RequestAddDistributorBean {
    /**
     * id and status have no documented codes here. status is separate from approvalStatus and
     * signStatus, and nothing keeps the three consistent.
     */
    private String      id;
    private String      status;
    /**
     * 经销商品牌（名称）
     */
    private String      distributorName;
    /**
     * 0=申请中   1申请通过  2申请未通过  3不可申请
     */
    private String      approvalStatus;
    /**
     * 营业执照号码
     */
    private String      businessLicense;
    /**
     * 纳税类型  0=一般纳税人   1小规模纳税人
     */
    private String      ratepayingType;
    /**
     * 0=即将到期   1=已到期   2=已作废
     */
    private String      signStatus;
    /**
     * 签合同日期  开始日期
     */
    private String      signMinDate;
    /**
     * 签合同日期 结束日期
     */
    private String      signMaxDate;
    /**
     * 法人姓名
     */
    private String      artificialPersonName;
    /**
     * 经销商品牌
     */
    private String      distributorOwner;
    /**
     * 开户地址
     */
    private String      address;

    /**
     * Held as one String; nothing here splits, parses or range-checks the value.
     */
    private String      lngLat;
    /**
     * 经纪人
     */
    private String      brokern;
    /**
     * 经纪人联系电话
     */
    private String      brokernPhone;
    /**
     * 开户银行
     */
    private String      bank;
    /**
     * 账号
     */
    private String      bankNo;
    /**
     * 支行名称
     */
    private String      branch;

    /**
     * 证件类型
     */
    private String      certificateType;
    /**
     * 开户许可证存储路径
     */
    private String      openingPermitPath;
    /**
     * 法人身份证存储路径
     */
    private String      artificialPersonPath;
    /**
     * 三证合一证件存储路径
     */
    private String      threeIntoOnePath;
    /**
     * 营业执照存储路径
     */
    private String      businessLicensePath;
    /**
     * 组织机构代码证存储路径
     */
    private String      organizationCertificatePath;
    /**
     * 税务登记证存储路径
     */
    private String      taxRegistCertificatePath;
    /**
     * 组织机构备案证存储路径
     */
    private String      orgRecordCertificatePath;
    /**
     * 其他附件存储路径
     */
    private String      otherFile;
    /**
     * 所属区域
     */
    private String      ascriptionArea;
    /**
     * 扩展客户类型
     */
    private String      expandCustomerType;
    /**
     * 法人身份证号
     */
    private String      artificialPersonNo;
    /**
     * 法人电话
     */
    private String      artificialPersonPhone;
    /**
     * Free text with no length or content checks.
     */
    private String      remarks;
    /**
     * 所属模块(申请模块)
     */
    private String      module;
    /**
     * 框架合同模块所要提交的文件
     */
    private String      contractFile;

    /**
     * Sets nothing, so a new instance has every field null; create returns the same result.
     */
    public RequestAddDistributorBean() {

    }

    /**
     * Each call returns a new, separate instance, so two callers never share field values through
     * it.
     */
    public static RequestAddDistributorBean create() {
        return new RequestAddDistributorBean();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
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

    /**
     * The tax type is a coded String, so compare it with equals, for example
     * "1".equals(getRatepayingType()); a numeric comparison would need a parse, and that parse
     * fails on null.
     */
    public String getRatepayingType() {
        return ratepayingType;
    }

    public void setRatepayingType(String ratepayingType) {
        this.ratepayingType = ratepayingType;
    }

    /**
     * signStatus is stored as given and is not derived from signMinDate or signMaxDate, so
     * updating the dates does not change it.
     */
    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    /**
     * The two dates are independent text; nothing checks that signMinDate is not after signMaxDate
     * or that either has a valid format.
     */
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

    public String getLngLat() {
        return lngLat;
    }

    public void setLngLat(String lngLat) {
        this.lngLat = lngLat;
    }

    public String getBrokern() {
        return brokern;
    }

    public void setBrokern(String brokern) {
        this.brokern = brokern;
    }

    /**
     * The broker name and phone are set separately; filling one does not require the other.
     */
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

    /**
     * The account number is text, so leading zeros, as in "0012", survive where a numeric type
     * would drop them.
     */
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

    /**
     * Nothing here ties certificateType to which document path fields are filled; callers must
     * keep the type and the paths consistent.
     */
    public String getCertificateType() {
        return certificateType;
    }

    public void setCertificateType(String certificateType) {
        this.certificateType = certificateType;
    }

    /**
     * Each path setter stores the string as given; nothing checks that a file exists there or that
     * the path is non-empty.
     */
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

    public String getOrgRecordCertificatePath() {
        return orgRecordCertificatePath;
    }

    public void setOrgRecordCertificatePath(String orgRecordCertificatePath) {
        this.orgRecordCertificatePath = orgRecordCertificatePath;
    }

    /**
     * otherFile, like contractFile, is one String, so this class defines no way of holding several
     * files.
     */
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

    /**
     * The area is text; nothing here checks it against any known set of areas.
     */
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

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * The approval status is a coded String. An unexpected code such as "5" is stored without
     * complaint, so callers must handle values outside the documented ones.
     */
    public void setApprovalStatus(final String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getApprovalStatus() {
        return approvalStatus;
    }

    /**
     * module is plain text; nothing here restricts which fields must be filled for a given module.
     */
    public void setModule(final String module) {
        this.module = module;
    }

    public String getModule() {
        return module;
    }

    /**
     * Stored regardless of module; no check ties the two together.
     */
    public void setContractFile(final String contractFile) {
        this.contractFile = contractFile;
    }

    public String getContractFile() {
        return contractFile;
    }
}
