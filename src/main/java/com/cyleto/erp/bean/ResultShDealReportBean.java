/*
 * Holds one deal report record as a flat set of mutable properties. These are text values for
 * identifiers, dates, prices, brokerage amounts, photo fields and coded fields with their display
 * labels, plus nested bean objects and lists. Every method is a plain getter or setter over a
 * single field, with no computation, validation or syncing between fields. Data therefore comes in
 * through setters (or by writing the two public fields) and goes out through getters, in any
 * order. Unset object fields read back as null and the boolean flag as false.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * No constructor is declared, so the compiler supplies a public no-argument one, which lets
 * reflection-based code create an empty instance and then fill it through the setters. No equals
 * or hashCode is overridden, so two instances with the same id still count as different keys in
 * hash-based collections.
 */
public class ResultShDealReportBean {

    /**
     * Plain text key with no format check; null until setId is called.
     */
    private String id;
    /**
     * Primitive boolean, so it defaults to false rather than null. Two separate accessor pairs
     * read and write this same field.
     */
    private boolean isNewRecord;
    private String remarks;
    /**
     * Dates are kept as raw strings and never parsed here. Sorting or comparing them as strings
     * only matches time order if the producer's format sorts that way.
     */
    private String createDate;
    private String updateDate;
    /**
     * Nested objects such as this one are held by reference, so changes made through a returned
     * object show up in this record too.
     */
    private ActBean act;
    private String sn;
    /**
     * Kept apart from procInsId below. Setting one never updates the other, so code that needs
     * both must set both.
     */
    private String processInstanceId;
    private CompanyBean company;
    private String contractSn;
    private HouseBean house;
    private String houseIdNumber;
    /**
     * The coded value and its label (dealTypeLabel) are separate fields. The label is never
     * derived from the code, so changing dealType leaves a stale label unless it is set as well.
     */
    private String dealType;
    private String dealDate;
    private String rentExpireDate;
    /**
     * Same code/label pattern as dealType: adjustTaxes and adjustTaxesLabel move independently,
     * and the same holds for leasingPeriod and payType just below.
     */
    private String adjustTaxes;
    private String adjustTaxesLabel;
    private String leasingPeriod;
    private String leasingPeriodLabel;
    private String payType;
    private String payTypeLabel;
    private String address;
    /**
     * The dealUser object and the dealUserName and dealUserId strings further down are unrelated
     * fields. Setting dealUser does not fill in the name or id.
     */
    private UserBean dealUser;
    /**
     * The la-prefixed fields mirror the bu-prefixed group below (name, phone, id number, address,
     * id address, brokerage). Both groups gain a business licence and passport field declared
     * later in the class.
     */
    private String laName;
    private String laPhone;
    private String laIdNumber;
    private String laAddress;
    private String houseName;
    private String houseSn;
    /**
     * Money and area values are text, so callers must parse them before doing arithmetic. A null
     * or empty string passes through unchanged.
     */
    private String dealPrice;
    private String area;
    private String laIdAddress;
    private String laBrokerage;
    /**
     * The buyer object and the flat bu-prefixed strings are stored separately. Filling one does
     * not populate the other.
     */
    private BuyerBean buyer;
    private String buName;
    private String buPhone;
    private String buIdNumber;
    private String buAddress;
    private String buIdAddress;
    private String buBrokerage;
    private String photo;
    private String certifyDetailPhoto;
    /**
     * Status code and statusLabel follow the same independent code/label pattern.
     */
    private String status;
    private String statusLabel;
    private UserBean signUser;
    private String isOldData;
    private String dealTypeLabel;
    private String procInsId;
    private String buIdentityPhoto;
    private String laIdentityPhoto;
    private String propertyPhoto;
    private String contractPhoto;
    /**
     * Each receipt exists both as an id string here and as a ResultReceiptBean object further up.
     * The two are not linked, so laReceiptId and laReceipt can disagree.
     */
    private String laReceiptId;
    private String buReceiptId;
    /**
     * These converted values sit beside houseName and dealPrice without being derived from them.
     */
    private String convertHouseName;
    private String convertDealPrice;
    /**
     * Totals are stored, not calculated. For example, setting laBrokerage to "100" and buBrokerage
     * to "200" leaves sumBrokerage at whatever was last set, possibly null, never "300".
     */
    private String sumBrokerage;
    private String sumPayMoney;
    private String buDocumentId;
    private String laDocumentId;
    private String buDocumentType;
    private String buDocumentTypeLabel;
    private String laDocumentType;
    private String laDocumentTypeLabel;
    private String isNotarization;
    private String isNotarizationLabel;
    private String dealUserName;
    /**
     * Only a getter reads this field, and no method of the class assigns it. It stays null unless
     * written by direct field access such as reflection.
     */
    private String dealUserId;
    /**
     * Stored by reference with no copy, so adding to or removing from the caller's list after
     * setAllocationList changes what this record returns. otherAllocationList behaves the same way
     * but is a separate list.
     */
    private List<AllocationListBean> allocationList;
    /**
     * Wildcard element type: elements can only be read as Object, and any List can be stored here.
     */
    private List<?> updateContents;
    private ResultReceiptBean laReceipt;  //出租人收据信息
    private ResultReceiptBean buReceipt;
    /**
     * Refund-related objects (backIntention, backEarnest) are optional nested records and read
     * null until set.
     */
    private ResultBackReceiptBean backIntention;  //退意向金收据
    private ResultBackEarnest backEarnest;  //退定金信息
    private String dissolutionContractPhoto; //解约合同照片

    /**
     * Receipt status and receiptStatusLabel follow the code/label pattern and are not derived from
     * the receipt objects.
     */
    private String receiptStatus; //收据状态
    private String receiptStatusLabel;
    private String earnestId;
    private String shoutBrokerage;
    private String expectBrokerage;
    /**
     * Public, so other code can write it directly without going through setTaxes. Both paths
     * change the same field.
     */
    public String taxes;  //交易税费
    /**
     * Also public. It is not computed from dealPrice and area: dealPrice "1000000" with area "100"
     * does not set unitPrice to "10000".
     */
    public String unitPrice;  //物业单价
    private UserBean updateBy;
    /**
     * Version text is carried as-is. Nothing here compares or increments it.
     */
    private String version;
    private ViewBean view;
    /**
     * A separate field from payType and payTypeLabel. Setting either of those leaves it unchanged.
     */
    private String exprotPayType;

    private String receiptReason; //收据为空原因
    private String proxyPhoto; //转让人委托受托授权书
    private String assigneeIdPhoto; //受托人身份证


    private ShDealReportLinkBean shDealReportLink;//交易关联业务流水
    private String receiptPhoto; //收据照片
    /**
     * The cut amount and its remarks text are set independently, so a value can exist without
     * remarks and the other way round.
     */
    private String cutPayBrokerage;
    private String cutPayBrokerageRemarks;

    private OfficeShDealReportBean officeShDealReport;

    private List<AllocationListBean> otherAllocationList;

    /**
     * createBy uses CreateByBean while updateBy uses UserBean, so the creator and updater cannot
     * be handled as the same type.
     */
    private CreateByBean createBy;


    public OfficeShDealReportBean getOfficeShDealReport() {
        return officeShDealReport;
    }

    public void setOfficeShDealReport(OfficeShDealReportBean officeShDealReport) {
        this.officeShDealReport = officeShDealReport;
    }

    /**
     * Returns the live list or null, not a copy. Callers must null-check it and should expect
     * their edits to affect this record.
     */
    public List<AllocationListBean> getOtherAllocationList() {
        return otherAllocationList;
    }

    public void setOtherAllocationList(List<AllocationListBean> otherAllocationList) {
        this.otherAllocationList = otherAllocationList;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(CreateByBean createBy) {
        this.createBy = createBy;
    }

    public ViewBean getView() {
        return view;
    }

    public void setView(ViewBean view) {
        this.view = view;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getExprotPayType() {
        return exprotPayType;
    }

    public void setExprotPayType(String exprotPayType) {
        this.exprotPayType = exprotPayType;
    }

    public String getReceiptReason() {
        return receiptReason;
    }

    public void setReceiptReason(String receiptReason) {
        this.receiptReason = receiptReason;
    }

    /**
     * Returns the public field, so the value may have been written directly instead of through
     * setTaxes.
     */
    public String getTaxes() {
        return taxes;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    public UserBean getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(UserBean updateBy) {
        this.updateBy = updateBy;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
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


    public String getAdjustTaxesLabel() {
        return adjustTaxesLabel;
    }

    public void setAdjustTaxesLabel(String adjustTaxesLabel) {
        this.adjustTaxesLabel = adjustTaxesLabel;
    }

    /**
     * The accessors appear before the field declarations at the block below. Java allows a field
     * to be declared anywhere in the class body, so the order has no effect.
     */
    public String getIsMortgageLabel() {
        return isMortgageLabel;
    }

    public void setIsMortgageLabel(String isMortgageLabel) {
        this.isMortgageLabel = isMortgageLabel;
    }

    public String getIsMortgage() {
        return isMortgage;
    }

    public void setIsMortgage(String isMortgage) {
        this.isMortgage = isMortgage;
    }

    /**
     * Mortgage flag and label are plain strings, not a boolean, and follow the code/label pattern.
     */
    private String isMortgage;
    private String isMortgageLabel;

    public String getIsNotarizationLabel() {
        return isNotarizationLabel;
    }

    public void setIsNotarizationLabel(String isNotarizationLabel) {
        this.isNotarizationLabel = isNotarizationLabel;
    }

    public ResultBackReceiptBean getBackIntention() {
        return backIntention;
    }

    public void setBackIntention(ResultBackReceiptBean backIntention) {
        this.backIntention = backIntention;
    }

    public ResultBackEarnest getBackEarnest() {
        return backEarnest;
    }

    public void setBackEarnest(ResultBackEarnest backEarnest) {
        this.backEarnest = backEarnest;
    }

    public String getDissolutionContractPhoto() {
        return dissolutionContractPhoto;
    }

    public void setDissolutionContractPhoto(String dissolutionContractPhoto) {
        this.dissolutionContractPhoto = dissolutionContractPhoto;
    }

    public String getReceiptStatus() {
        return receiptStatus;
    }

    public void setReceiptStatus(String receiptStatus) {
        this.receiptStatus = receiptStatus;
    }

    public String getReceiptStatusLabel() {
        return receiptStatusLabel;
    }

    public void setReceiptStatusLabel(String receiptStatusLabel) {
        this.receiptStatusLabel = receiptStatusLabel;
    }

    public String getEarnestId() {
        return earnestId;
    }

    public void setEarnestId(String earnestId) {
        this.earnestId = earnestId;
    }

    public String getShoutBrokerage() {
        return shoutBrokerage;
    }

    public void setShoutBrokerage(String shoutBrokerage) {
        this.shoutBrokerage = shoutBrokerage;
    }

    public String getExpectBrokerage() {
        return expectBrokerage;
    }

    public void setExpectBrokerage(String expectBrokerage) {
        this.expectBrokerage = expectBrokerage;
    }

    public String getBuDocumentId() {
        return buDocumentId;
    }

    public void setBuDocumentId(String buDocumentId) {
        this.buDocumentId = buDocumentId;
    }

    public ResultReceiptBean getLaReceipt() {
        return laReceipt;
    }

    public void setLaReceipt(ResultReceiptBean laReceipt) {
        this.laReceipt = laReceipt;
    }

    public ResultReceiptBean getBuReceipt() {
        return buReceipt;
    }

    public void setBuReceipt(ResultReceiptBean buReceipt) {
        this.buReceipt = buReceipt;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Under JavaBeans-style introspection, this pair yields a property named "isNewRecord". The
     * isNewRecord/setNewRecord pair further down yields "newRecord", so introspection sees two
     * properties backed by one field.
     */
    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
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

    public ActBean getAct() {
        return act;
    }

    public void setAct(ActBean act) {
        this.act = act;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public String getContractSn() {
        return contractSn;
    }

    public void setContractSn(String contractSn) {
        this.contractSn = contractSn;
    }

    public HouseBean getHouse() {
        return house;
    }

    public void setHouse(HouseBean house) {
        this.house = house;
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

    /**
     * Reads the same field as isIsNewRecord. For example, setNewRecord(true) followed by
     * isIsNewRecord() returns true, and the last setter called through either pair wins.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getRentExpireDate() {
        return rentExpireDate;
    }

    public void setRentExpireDate(String rentExpireDate) {
        this.rentExpireDate = rentExpireDate;
    }

    /**
     * setAdjustTaxes appears further down, after the document-type accessors. The getter and
     * setter still act on the same field.
     */
    public String getAdjustTaxes() {
        return adjustTaxes;
    }

    public String getLaDocumentType() {
        return laDocumentType;
    }

    public void setLaDocumentType(String laDocumentType) {
        this.laDocumentType = laDocumentType;
    }

    public String getLaDocumentTypeLabel() {
        return laDocumentTypeLabel;
    }

    public void setLaDocumentTypeLabel(String laDocumentTypeLabel) {
        this.laDocumentTypeLabel = laDocumentTypeLabel;
    }

    public String getBuDocumentType() {
        return buDocumentType;
    }

    public void setBuDocumentType(String buDocumentType) {
        this.buDocumentType = buDocumentType;
    }

    public String getBuDocumentTypeLabel() {
        return buDocumentTypeLabel;
    }

    public void setBuDocumentTypeLabel(String buDocumentTypeLabel) {
        this.buDocumentTypeLabel = buDocumentTypeLabel;
    }

    public void setAdjustTaxes(String adjustTaxes) {
        this.adjustTaxes = adjustTaxes;
    }

    public String getLeasingPeriod() {
        return leasingPeriod;
    }

    public void setLeasingPeriod(String leasingPeriod) {
        this.leasingPeriod = leasingPeriod;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public UserBean getDealUser() {
        return dealUser;
    }

    public void setDealUser(UserBean dealUser) {
        this.dealUser = dealUser;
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

    public String getLaIdNumber() {
        return laIdNumber;
    }

    public void setLaIdNumber(String laIdNumber) {
        this.laIdNumber = laIdNumber;
    }

    public String getLaAddress() {
        return laAddress;
    }

    public void setLaAddress(String laAddress) {
        this.laAddress = laAddress;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setHouseName(String houseName) {
        this.houseName = houseName;
    }

    public String getHouseSn() {
        return houseSn;
    }

    public void setHouseSn(String houseSn) {
        this.houseSn = houseSn;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLaIdAddress() {
        return laIdAddress;
    }

    public void setLaIdAddress(String laIdAddress) {
        this.laIdAddress = laIdAddress;
    }

    public String getLaBrokerage() {
        return laBrokerage;
    }

    public void setLaBrokerage(String laBrokerage) {
        this.laBrokerage = laBrokerage;
    }

    public BuyerBean getBuyer() {
        return buyer;
    }

    public void setBuyer(BuyerBean buyer) {
        this.buyer = buyer;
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

    public String getBuIdNumber() {
        return buIdNumber;
    }

    public void setBuIdNumber(String buIdNumber) {
        this.buIdNumber = buIdNumber;
    }

    public String getBuBusinessLicense() {
        return buBusinessLicense;
    }

    public void setBuBusinessLicense(String buBusinessLicense) {
        this.buBusinessLicense = buBusinessLicense;
    }

    /**
     * Declared after its accessors. The same applies to buPassport, laBusinessLicense and
     * laPassport below.
     */
    private String buBusinessLicense;

    public String getBuAddress() {
        return buAddress;
    }

    public void setBuAddress(String buAddress) {
        this.buAddress = buAddress;
    }

    public String getBuBrokerage() {
        return buBrokerage;
    }

    public void setBuBrokerage(String buBrokerage) {
        this.buBrokerage = buBrokerage;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getCertifyDetailPhoto() {
        return certifyDetailPhoto;
    }

    public void setCertifyDetailPhoto(String certifyDetailPhoto) {
        this.certifyDetailPhoto = certifyDetailPhoto;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserBean getSignUser() {
        return signUser;
    }

    public void setSignUser(UserBean signUser) {
        this.signUser = signUser;
    }

    public String getIsOldData() {
        return isOldData;
    }

    public void setIsOldData(String isOldData) {
        this.isOldData = isOldData;
    }

    public String getDealTypeLabel() {
        return dealTypeLabel;
    }

    public void setDealTypeLabel(String dealTypeLabel) {
        this.dealTypeLabel = dealTypeLabel;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getLeasingPeriodLabel() {
        return leasingPeriodLabel;
    }

    public void setLeasingPeriodLabel(String leasingPeriodLabel) {
        this.leasingPeriodLabel = leasingPeriodLabel;
    }

    public String getPayTypeLabel() {
        return payTypeLabel;
    }

    public void setPayTypeLabel(String payTypeLabel) {
        this.payTypeLabel = payTypeLabel;
    }

    public String getProcInsId() {
        return procInsId;
    }

    public void setProcInsId(String procInsId) {
        this.procInsId = procInsId;
    }

    public List<AllocationListBean> getAllocationList() {
        return allocationList;
    }

    /**
     * Keeps the given reference, including null. A later setAllocationList replaces the list
     * rather than merging into it.
     */
    public void setAllocationList(List<AllocationListBean> allocationList) {
        this.allocationList = allocationList;
    }

    public String getBuIdAddress() {
        return buIdAddress;
    }

    public void setBuIdAddress(String buIdAddress) {
        this.buIdAddress = buIdAddress;
    }

    public String getBuPassport() {
        return buPassport;
    }

    public void setBuPassport(String buPassport) {
        this.buPassport = buPassport;
    }

    /**
     * Passport and business-licence texts for each side are separate from the id number and
     * document-id fields. No rule here chooses among them.
     */
    private String buPassport;

    public String getLaBusinessLicense() {
        return laBusinessLicense;
    }

    public void setLaBusinessLicense(String laBusinessLicense) {
        this.laBusinessLicense = laBusinessLicense;
    }

    private String laBusinessLicense;

    public String getLaPassport() {
        return laPassport;
    }

    public void setLaPassport(String laPassport) {
        this.laPassport = laPassport;
    }

    private String laPassport;

    /**
     * The setter sits apart from getLaIdentityPhoto further down, but both use the laIdentityPhoto
     * field.
     */
    public void setLaIdentityPhoto(String laIdentityPhoto) {
        this.laIdentityPhoto = laIdentityPhoto;
    }

    public String getPropertyPhoto() {
        return propertyPhoto;
    }

    public void setPropertyPhoto(String propertyPhoto) {
        this.propertyPhoto = propertyPhoto;
    }

    public String getContractPhoto() {
        return contractPhoto;
    }

    public void setContractPhoto(String contractPhoto) {
        this.contractPhoto = contractPhoto;
    }

    public String getLaReceiptId() {
        return laReceiptId;
    }

    public void setLaReceiptId(String laReceiptId) {
        this.laReceiptId = laReceiptId;
    }

    public String getBuReceiptId() {
        return buReceiptId;
    }

    public void setBuReceiptId(String buReceiptId) {
        this.buReceiptId = buReceiptId;
    }

    public String getConvertHouseName() {
        return convertHouseName;
    }

    public void setConvertHouseName(String convertHouseName) {
        this.convertHouseName = convertHouseName;
    }

    public String getConvertDealPrice() {
        return convertDealPrice;
    }

    public void setConvertDealPrice(String convertDealPrice) {
        this.convertDealPrice = convertDealPrice;
    }

    public String getSumBrokerage() {
        return sumBrokerage;
    }

    public void setSumBrokerage(String sumBrokerage) {
        this.sumBrokerage = sumBrokerage;
    }

    public String getSumPayMoney() {
        return sumPayMoney;
    }

    public void setSumPayMoney(String sumPayMoney) {
        this.sumPayMoney = sumPayMoney;
    }

    /**
     * Because of the wildcard, callers can read elements only as Object, and the only value they
     * can add is null.
     */
    public List<?> getUpdateContents() {
        return updateContents;
    }

    /**
     * Any List is accepted and stored by reference, with no check on element type.
     */
    public void setUpdateContents(List<?> updateContents) {
        this.updateContents = updateContents;
    }

    public String getLaDocumentId() {
        return laDocumentId;
    }

    public void setLaDocumentId(String laDocumentId) {
        this.laDocumentId = laDocumentId;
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

    public String getIsNotarization() {
        return isNotarization;
    }

    public void setIsNotarization(String isNotarization) {
        this.isNotarization = isNotarization;
    }

    public String getDealUserName() {
        return dealUserName;
    }

    public void setDealUserName(String dealUserName) {
        this.dealUserName = dealUserName;
    }

    /**
     * Returns null unless the field was set without an accessor, since this class declares no
     * setter for it.
     */
    public String getDealUserId() {
        return dealUserId;
    }

    /**
     * Linked business-flow record; it is null until set, and callers must check before reading
     * through it.
     */
    public ShDealReportLinkBean getShDealReportLink() {
        return shDealReportLink;
    }

    public void setShDealReportLink(ShDealReportLinkBean shDealReportLink) {
        this.shDealReportLink = shDealReportLink;
    }

    public String getReceiptPhoto() {
        return receiptPhoto;
    }

    public void setReceiptPhoto(String receiptPhoto) {
        this.receiptPhoto = receiptPhoto;
    }

    /**
     * Text amount like the other brokerage fields, and never deducted from sumBrokerage or the
     * per-side brokerage values.
     */
    public String getCutPayBrokerage() {
        return cutPayBrokerage;
    }

    public void setCutPayBrokerage(String cutPayBrokerage) {
        this.cutPayBrokerage = cutPayBrokerage;
    }

    public String getCutPayBrokerageRemarks() {
        return cutPayBrokerageRemarks;
    }

    /**
     * Last accessor; the class ends without any validation or lifecycle hooks, so every field
     * keeps whatever was last assigned.
     */
    public void setCutPayBrokerageRemarks(String cutPayBrokerageRemarks) {
        this.cutPayBrokerageRemarks = cutPayBrokerageRemarks;
    }
}
