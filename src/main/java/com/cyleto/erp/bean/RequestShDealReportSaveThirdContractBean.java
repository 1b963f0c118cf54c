/*
 * Holds the form data for saving a deal contract: contract and house details, deal terms, seller
 * (la-prefixed) and buyer (bu-prefixed) party and identity data, photo references, and nested
 * view, house, deal-user, sign-user and buyer beans. All scalar fields, including dates, amounts
 * and yes/no flags, are Strings passed through unchanged by plain accessors, so no parsing,
 * rounding or validation happens here. create() is the only place that fills in the nested beans;
 * an instance made with the constructor has all five null.
 */
package com.cyleto.erp.bean;

public class RequestShDealReportSaveThirdContractBean {

    /* ID */
    private String id;
    /* 业务状态 */
    private String status;
    /*合同编号*/
    private String contractSn;
    /* 房源名称 */
    private String houseName;
    /* 成交类型 */
    private String dealType;
    /* 成交日期 */
    private String dealDate;
    /* 成交金额 */
    private String dealPrice;
    /* 建筑面积 */
    private String area;
    /*租期*/
    private String leasingPeriod;
    /* 付款方式 */
    private String payType;
    /* 租约到期日 */
    private String rentExpireDate;

    /* 调整税费 */
    private String adjustTaxes;
    /* 抵押状态 */
    private String isMortgage;
    /* 是否公证 */
    private String isNotarization;

    /*房源地址*/
    private String address;
    /**
     * Kept as a String like the other identifiers, so leading zeros or letters in the number
     * survive unchanged.
     */
    private String houseIdNumber;

    /* 叫卖佣金 */
    private String shoutBrokerage;
    /* 预期成交佣金 */
    private String expectBrokerage;

    /* 出售方姓名 */
    private String laName;
    /* 出售方电话 */
    private String laPhone;
    /* 出售方证件类型 */
    private String laDocumentType;
    /* 出售方身份证号码 */
    private String laIdNumber;
    /* 出售方护照 */
    private String laPassport;
    /* 出售方营业执照 */
    private String laBusinessLicense;
    /* 出售方通讯地址 */
    private String laAddress;
    /* 出售方身份证地址 */
    private String laIdAddress;

    /* 买方姓名 */
    private String buName;
    /* 买方电话 */
    private String buPhone;
    /* 买方证件类型 */
    private String buDocumentType;
    /* 买方身份证号码 */
    private String buIdNumber;
    /* 买方护照 */
    private String buPassport;
    /* 买方营业执照 */
    private String buBusinessLicense;
    /* 买方通讯地址 */
    private String buAddress;
    /* 买方身份证地址 */
    private String buIdAddress;

    /* 购房合同照片 */
    private String contractPhoto;
    /* 房屋有权证照片 */
    private String propertyPhoto;
    /**
     * The buyer and seller identity photos follow the bu/la prefixes of the party fields and, like
     * every photo field here, are plain Strings; the bean itself holds no binary data.
     */
    private String buIdentityPhoto;
    private String laIdentityPhoto;
    /*房产证明细*/
    private String certifyDetailPhoto;


    /*备注*/
    private String remarks;



    /* 出售方代办人身份证及授权委托书*/
    private String proxyPhoto;
    /* 买方代办人身份证及授权委托书*/
    private String assigneeIdPhoto;



    /**
     * The nested beans from here down stay null unless a setter is called or the instance comes
     * from create().
     */
    private  RequestShowLookBean view;

    private RequestHouseBean house;

    /**
     * dealUser, signUser and buyer share the RequestUserBean type, so the role a user bean plays
     * is known only from the field that holds it.
     */
    private RequestUserBean dealUser;

    private RequestUserBean signUser;

    private RequestUserBean buyer;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Status is a free string; this bean does not restrict which value may follow which.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public String getContractSn() {
        return contractSn;
    }

    /**
     * Stored as given; nothing here checks that the contract number is unique or non-empty.
     */
    public void setContractSn(String contractSn) {
        this.contractSn = contractSn;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseIdNumber() {
        return houseIdNumber;
    }

    public void setHouseIdNumber(String houseIdNumber) {
        this.houseIdNumber = houseIdNumber;
    }

    public String getDealType() {
        return dealType;
    }

    public void setDealType(String dealType) {
        this.dealType = dealType;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    /**
     * Stores the amount text as given, so any decimal or currency handling falls to the code that
     * reads it.
     */
    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getArea() {
        return area;
    }

    /**
     * Area and price stay separate strings; no unit price is derived in this bean, so setting both
     * leaves nothing else changed.
     */
    public void setArea(String area) {
        this.area = area;
    }

    public String getLeasingPeriod() {
        return leasingPeriod;
    }

    /**
     * leasingPeriod and rentExpireDate are stored separately; neither is computed from dealDate
     * plus the other, so a caller that changes one must update the other itself.
     */
    public void setLeasingPeriod(String leasingPeriod) {
        this.leasingPeriod = leasingPeriod;
    }

    public String getPayType() {
        return payType;
    }

    /**
     * Any payment-method code is accepted; the codes it can take are not defined in this class.
     */
    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getRentExpireDate() {
        return rentExpireDate;
    }

    public void setRentExpireDate(String rentExpireDate) {
        this.rentExpireDate = rentExpireDate;
    }

    public String getAdjustTaxes() {
        return adjustTaxes;
    }

    /**
     * Stored independently of dealPrice; no tax is recalculated when the price changes.
     */
    public void setAdjustTaxes(String adjustTaxes) {
        this.adjustTaxes = adjustTaxes;
    }

    public String getIsMortgage() {
        return isMortgage;
    }

    /**
     * isMortgage and isNotarization are yes/no flags kept as strings; which strings mean yes is
     * not defined here.
     */
    public void setIsMortgage(String isMortgage) {
        this.isMortgage = isMortgage;
    }

    public String getIsNotarization() {
        return isNotarization;
    }

    public void setIsNotarization(String isNotarization) {
        this.isNotarization = isNotarization;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getShoutBrokerage() {
        return shoutBrokerage;
    }

    /**
     * shoutBrokerage and expectBrokerage are independent strings; no difference or ratio between
     * them is kept or checked.
     */
    public void setShoutBrokerage(String shoutBrokerage) {
        this.shoutBrokerage = shoutBrokerage;
    }

    public String getExpectBrokerage() {
        return expectBrokerage;
    }

    public void setExpectBrokerage(String expectBrokerage) {
        this.expectBrokerage = expectBrokerage;
    }

    public String getLaName() {
        return laName;
    }

    public void setLaName(String laName) {
        this.laName = laName;
    }

    public String getLaPhone() {
        return laPhone;
    }

    public void setLaPhone(String laPhone) {
        this.laPhone = laPhone;
    }

    public String getLaDocumentType() {
        return laDocumentType;
    }

    /**
     * The seller's three identity fields laIdNumber, laPassport and laBusinessLicense are
     * independent; setting the document type neither selects nor clears any of them.
     */
    public void setLaDocumentType(String laDocumentType) {
        this.laDocumentType = laDocumentType;
    }

    public String getLaIdNumber() {
        return laIdNumber;
    }

    public void setLaIdNumber(String laIdNumber) {
        this.laIdNumber = laIdNumber;
    }

    public String getLaPassport() {
        return laPassport;
    }

    public void setLaPassport(String laPassport) {
        this.laPassport = laPassport;
    }

    public String getLaBusinessLicense() {
        return laBusinessLicense;
    }

    public void setLaBusinessLicense(String laBusinessLicense) {
        this.laBusinessLicense = laBusinessLicense;
    }

    public String getLaAddress() {
        return laAddress;
    }

    public void setLaAddress(String laAddress) {
        this.laAddress = laAddress;
    }

    public String getLaIdAddress() {
        return laIdAddress;
    }

    public void setLaIdAddress(String laIdAddress) {
        this.laIdAddress = laIdAddress;
    }

    public String getBuName() {
        return buName;
    }

    public void setBuName(String buName) {
        this.buName = buName;
    }

    public String getBuPhone() {
        return buPhone;
    }

    public void setBuPhone(String buPhone) {
        this.buPhone = buPhone;
    }

    public String getBuDocumentType() {
        return buDocumentType;
    }

    /**
     * Same as the seller side: setting buDocumentType leaves buIdNumber, buPassport and
     * buBusinessLicense untouched.
     */
    public void setBuDocumentType(String buDocumentType) {
        this.buDocumentType = buDocumentType;
    }

    public String getBuIdNumber() {
        return buIdNumber;
    }

    public void setBuIdNumber(String buIdNumber) {
        this.buIdNumber = buIdNumber;
    }

    public String getBuPassport() {
        return buPassport;
    }

    public void setBuPassport(String buPassport) {
        this.buPassport = buPassport;
    }

    public String getBuBusinessLicense() {
        return buBusinessLicense;
    }

    public void setBuBusinessLicense(String buBusinessLicense) {
        this.buBusinessLicense = buBusinessLicense;
    }

    public String getBuAddress() {
        return buAddress;
    }

    public void setBuAddress(String buAddress) {
        this.buAddress = buAddress;
    }

    public String getBuIdAddress() {
        return buIdAddress;
    }

    public void setBuIdAddress(String buIdAddress) {
        this.buIdAddress = buIdAddress;
    }

    public String getContractPhoto() {
        return contractPhoto;
    }

    /**
     * Photo setters store the string as given; nothing here checks that a referenced file exists.
     */
    public void setContractPhoto(String contractPhoto) {
        this.contractPhoto = contractPhoto;
    }

    public String getPropertyPhoto() {
        return propertyPhoto;
    }

    public void setPropertyPhoto(String propertyPhoto) {
        this.propertyPhoto = propertyPhoto;
    }

    public String getBuIdentityPhoto() {
        return buIdentityPhoto;
    }

    public void setBuIdentityPhoto(String buIdentityPhoto) {
        this.buIdentityPhoto = buIdentityPhoto;
    }

    public String getLaIdentityPhoto() {
        return laIdentityPhoto;
    }

    public void setLaIdentityPhoto(String laIdentityPhoto) {
        this.laIdentityPhoto = laIdentityPhoto;
    }

    public String getCertifyDetailPhoto() {
        return certifyDetailPhoto;
    }

    public void setCertifyDetailPhoto(String certifyDetailPhoto) {
        this.certifyDetailPhoto = certifyDetailPhoto;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getProxyPhoto() {
        return proxyPhoto;
    }

    public void setProxyPhoto(String proxyPhoto) {
        this.proxyPhoto = proxyPhoto;
    }

    public String getAssigneeIdPhoto() {
        return assigneeIdPhoto;
    }

    public void setAssigneeIdPhoto(String assigneeIdPhoto) {
        this.assigneeIdPhoto = assigneeIdPhoto;
    }

    /**
     * Returns null for an instance not built through create() and never given a view.
     */
    public RequestShowLookBean getView() {
        return view;
    }

    public void setView(RequestShowLookBean view) {
        this.view = view;
    }

    public RequestHouseBean getHouse() {
        return house;
    }

    /**
     * Stores the caller's reference, so replacing the house after create() drops the instance
     * create() made, and later edits to the passed object show through this bean.
     */
    public void setHouse(RequestHouseBean house) {
        this.house = house;
    }

    public RequestUserBean getDealUser() {
        return dealUser;
    }

    public void setDealUser(RequestUserBean dealUser) {
        this.dealUser = dealUser;
    }

    public RequestUserBean getSignUser() {
        return signUser;
    }

    public void setSignUser(RequestUserBean signUser) {
        this.signUser = signUser;
    }

    public RequestUserBean getBuyer() {
        return buyer;
    }

    public void setBuyer(RequestUserBean buyer) {
        this.buyer = buyer;
    }

    /**
     * Gives view, house and each of the three user roles its own fresh instance through plain
     * constructors, so dealUser, signUser and buyer never alias one another and callers can fill
     * sub-fields at once; every String field stays null until set.
     */
    public static RequestShDealReportSaveThirdContractBean create(){
        RequestShDealReportSaveThirdContractBean requestShDealReportBean = new RequestShDealReportSaveThirdContractBean();
        requestShDealReportBean.setView(new RequestShowLookBean());
        requestShDealReportBean.setHouse(new RequestHouseBean());
        requestShDealReportBean.setDealUser(new RequestUserBean());
        requestShDealReportBean.setSignUser(new RequestUserBean());
        requestShDealReportBean.setBuyer(new RequestUserBean());
        return requestShDealReportBean;
    }
}
