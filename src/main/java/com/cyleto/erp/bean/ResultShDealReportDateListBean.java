/*
 * Holds a nested result as plain mutable objects whose methods only read or write fields. The
 * outer object adds one data field to what BaseListBean carries. That DataBean groups a
 * ResultShDealReportBean, one StatisticsBean and a list of ListBean rows, and each row points to
 * further beans such as ReceiptBean, UserBean and HouseBean. Every getter returns its field and
 * every setter assigns its argument, so nothing validates, converts, copies or cross-checks
 * values, and no call order is required. Amounts, areas and most dates stay as Strings, a few
 * date-named fields are longs, and the isCompanyQuery and isNewRecord flags are primitive
 * booleans.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Extends BaseListBean, so whatever that type carries sits beside the data field. A fresh instance
 * has data set to null until setData is called, so code walking into the nested beans must check
 * each level for null first.
 */
public class ResultShDealReportDateListBean extends BaseListBean{

    /**
     * The single payload reference. getData hands out this same object, so changes made through
     * the returned DataBean are seen by every later getData caller.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given with no null check. Passing null clears the payload, and
     * passing a DataBean shared with another result makes both results share its state.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an enclosing instance, for example new
     * ResultShDealReportDateListBean.DataBean(). Its three parts are independent: nothing here
     * ties the statistics or the report object to the rows in list, or checks that they agree.
     */
    public static class DataBean {
        private ResultShDealReportBean shDealReport;
        private StatisticsBean statistics;
        /**
         * Rows of the result. The field starts as null rather than an empty list, so code
         * iterating getList() must guard against null as well as against zero rows.
         */
        private List<ListBean> list;

        public ResultShDealReportBean getShDealReport() {
            return shDealReport;
        }

        public void setShDealReport(ResultShDealReportBean shDealReport) {
            this.shDealReport = shDealReport;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        /**
         * Returns the stored list itself, not a copy. Adding or removing rows through the returned
         * list changes this DataBean's contents directly.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * through getList. null is accepted and brings back the unset state.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }


    }

    /**
     * Static nested class whose fields largely repeat names found in ListBean, such as dealPrice,
     * area, the brokerage amounts, both receipts, statusLabel and the three lists. It has no link
     * to any row: filling one never fills the other, and setNumber exists only here.
     */
    public static class StatisticsBean {
        /**
         * Primitive, so an unset value reads as false and cannot be told apart from an explicit
         * false. The accessors keep a doubled Is prefix (isIsCompanyQuery, setIsCompanyQuery), and
         * the same holds for isNewRecord.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private ActBean act;
        /**
         * Numeric-looking values such as dealPrice, area and the brokerage amounts are kept as
         * Strings. No parsing, rounding or range check happens here, so any sum or comparison must
         * parse them first and handle null or non-numeric text.
         */
        private String dealPrice;
        private String area;
        private String laBrokerage;
        private String buBrokerage;
        /**
         * Both receipt fields share the ReceiptBean type but are set independently through their
         * own setters. Either one may be null while the other is filled.
         */
        private ReceiptBean laReceipt;
        private ReceiptBean buReceipt;
        private String shoutBrokerage;
        private String expectBrokerage;
        private String cutPayBrokerage;
        private String statusLabel;
        /**
         * Held as a String like the amounts, so code that needs it as a number must parse it and
         * handle null.
         */
        private String setNumber;
        private String receiptReason;
        /**
         * A separate field from dealPrice. Setting one never updates the other, so a caller that
         * shows both must fill both.
         */
        private String convertDealPrice;

        /**
         * Wildcard element type: elements can be read only as Object, and nothing but null can be
         * added through a List<?> reference. Consumers must cast each element to whatever type the
         * producer stored.
         */
        private List<?> updateContents;
        private List<?> allocationList;
        private List<?> otherAllocationList;

        /**
         * With this getter name, JavaBeans-style introspection derives a property named
         * isCompanyQuery, matching the field. A getter named isCompanyQuery() would give the
         * derived property the name companyQuery instead.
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

        /**
         * Returns the stored ActBean by reference, so edits to it are visible through this
         * statistics object.
         */
        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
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

        public String getLaBrokerage() {
            return laBrokerage;
        }

        public void setLaBrokerage(String laBrokerage) {
            this.laBrokerage = laBrokerage;
        }

        public String getBuBrokerage() {
            return buBrokerage;
        }

        public void setBuBrokerage(String buBrokerage) {
            this.buBrokerage = buBrokerage;
        }

        /**
         * Returns the stored receipt object by reference. The getter and setter for laReceipt
         * follow below in the opposite order to the field declarations, which has no effect on
         * behaviour.
         */
        public ReceiptBean getBuReceipt() {
            return buReceipt;
        }

        public void setBuReceipt(ReceiptBean buReceipt) {
            this.buReceipt = buReceipt;
        }

        public ReceiptBean getLaReceipt() {
            return laReceipt;
        }

        public void setLaReceipt(ReceiptBean laReceipt) {
            this.laReceipt = laReceipt;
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

        public String getCutPayBrokerage() {
            return cutPayBrokerage;
        }

        public void setCutPayBrokerage(String cutPayBrokerage) {
            this.cutPayBrokerage = cutPayBrokerage;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getSetNumber() {
            return setNumber;
        }

        public void setSetNumber(String setNumber) {
            this.setNumber = setNumber;
        }

        public String getConvertDealPrice() {
            return convertDealPrice;
        }

        public void setConvertDealPrice(String convertDealPrice) {
            this.convertDealPrice = convertDealPrice;
        }

        public String getReceiptReason() {
            return receiptReason;
        }

        public void setReceiptReason(String receiptReason) {
            this.receiptReason = receiptReason;
        }

        /**
         * Returns the stored list itself. A caller that adds to or clears it changes this bean's
         * state for every other holder of the same StatisticsBean.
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

        public List<?> getUpdateContents() {
            return updateContents;
        }

        public void setUpdateContents(List<?> updateContents) {
            this.updateContents = updateContents;
        }
    }

    /**
     * One row of the result, a static nested class with an implicit no-argument constructor. Every
     * field starts at null, false or 0, and each setter overwrites its field with no validation,
     * so a row may be only partly filled.
     */
    public static class ListBean {
        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String remarks;
        /**
         * The creator uses CreateByBean while updateBy, dealUser and signUser use UserBean, so
         * code handling users from these fields cannot treat them all as one type.
         */
        private CreateByBean createBy;
        /**
         * createDate and updateDate are Strings, unlike the long fields auditPassTime,
         * endPlateDate and commissionDate further down. Date handling therefore differs by field,
         * and no format is enforced on the String ones.
         */
        private String createDate;
        private UserBean updateBy;
        private String updateDate;
        private ActBean act;
        private String sn;
        private String processInstanceId;
        private String earnestId;
        private CompanyBean company;
        private String contractSn;
        private HouseBean house;
        private String houseIdNumber;
        private ViewBean view;
        /**
         * dealType and its companion dealTypeLabel are separate fields. setDealType never
         * refreshes the label, so the two can disagree unless whoever fills the row sets both.
         */
        private String dealType;
        private String dealDate;
        private String adjustTaxes;
        /**
         * isMortgage and isNotarization are Strings, not booleans, read through getIsMortgage and
         * getIsNotarization. Any text or null can be stored, so callers compare string values
         * rather than testing a flag, and null must be handled before calling equals on the value.
         */
        private String isMortgage;
        private String isNotarization;
        private String leasingPeriod;
        private String payType;
        private String address;
        private UserBean dealUser;
        /**
         * The la-prefixed and bu-prefixed groups mirror each other field for field: name, phone,
         * document type and id, id number, passport, business license, address, id address,
         * identity photo, receipt, receipt id and document type label. Each field has its own
         * setter and no shared validation.
         */
        private String laName;
        private String laPhone;
        private String laDocumentType;
        private String laDocumentId;
        private String laIdNumber;
        private String laPassport;
        private String laBusinessLicense;
        private String laAddress;
        private String houseName;
        private String houseSn;
        private String dealPrice;
        private String area;
        private String laIdAddress;
        /**
         * The BuyerBean in buyer and the flat bu-prefixed Strings are filled separately. Nothing
         * in this class copies values from one to the other.
         */
        private BuyerBean buyer;
        private String buName;
        private String buPhone;
        private String buDocumentType;
        private String buDocumentId;
        private String buIdNumber;
        private String buPassport;
        private String buBusinessLicense;
        private String buAddress;
        private String buIdAddress;
        /**
         * Photo fields are plain Strings whose contents are neither checked nor interpreted here.
         */
        private String buIdentityPhoto;
        private String laIdentityPhoto;
        private String propertyPhoto;
        private String contractPhoto;
        private String certifyDetailPhoto;
        private String status;
        /**
         * laReceipt holds a ReceiptBean while laReceiptId holds a String. setLaReceipt does not
         * update laReceiptId, so the id may be set while the object is null, or the reverse. The
         * same holds for buReceipt and buReceiptId.
         */
        private ReceiptBean laReceipt;
        private String laReceiptId;
        private String buReceiptId;
        private UserBean signUser;
        private String version;
        /**
         * Both brokerage amounts are Strings, and so are cutPayBrokerage and its remarks further
         * down. No total or difference is computed in this class.
         */
        private String shoutBrokerage;
        private String expectBrokerage;
        /**
         * Primitive long, so an absent value reads as 0, which callers cannot tell apart from a
         * stored 0. Its unit is not defined in this class.
         */
        private long auditPassTime;
        private String proxyPhoto;
        private String assigneeIdPhoto;
        private String isOldData;
        /**
         * The Label fields pair with a raw field: adjustTaxes, isMortgage, isNotarization,
         * receiptStatus, dealType, status, payType, laDocumentType, buDocumentType and
         * leasingPeriod. Each pair is two independent Strings, and no setter derives one from the
         * other.
         */
        private String adjustTaxesLabel;
        private String isMortgageLabel;
        private String isNotarizationLabel;
        private String receiptStatus;
        private String receiptStatusLabel;
        private String warrantsId;
        private String dealTypeLabel;
        private String statusLabel;
        private String payTypeLabel;
        private String laDocumentTypeLabel;
        private String buDocumentTypeLabel;
        private String signFlag;
        private String isToEndPlateCondition;
        /**
         * convertHouseName and convertDealPrice sit beside houseName and dealPrice as independent
         * Strings. Nothing here converts one into the other.
         */
        private String convertHouseName;
        /**
         * Another pay-type String next to payType and payTypeLabel. All three are set
         * independently.
         */
        private String exprotPayType;
        private String convertDealPrice;
        private String receiptReason;
        private String rentExpireDate;
        private String cutPayBrokerage;
        private String leasingPeriodLabel;
        private ReceiptBean buReceipt;
        private String unitPrice;
        private String taxes;
        private String cutPayBrokerageRemarks;
        /**
         * endPlateDate and commissionDate are longs while rentExpireDate above is a String.
         * Comparing them requires converting one representation into the other.
         */
        private long endPlateDate;
        private long commissionDate;
        private String endPlateType;
        /**
         * The same three wildcard lists as in StatisticsBean. Each row carries its own lists,
         * separate from the statistics ones.
         */
        private List<?> allocationList;
        private List<?> otherAllocationList;
        private List<?> updateContents;

        /**
         * Returns null until setId is called. Nothing checks that ids are unique across the rows
         * of DataBean.list.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Uses the same doubled-Is accessor names as StatisticsBean, so both types expose the flag
         * under the same derived property name, isCompanyQuery.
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

        /**
         * Returns the CreateByBean by reference. Edits to it change this row.
         */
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

        public String getEarnestId() {
            return earnestId;
        }

        public void setEarnestId(String earnestId) {
            this.earnestId = earnestId;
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

        /**
         * Returns the HouseBean object, which is held apart from the flat houseName, houseSn and
         * houseIdNumber Strings. Updating one does not touch the others.
         */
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

        public ViewBean getView() {
            return view;
        }

        public void setView(ViewBean view) {
            this.view = view;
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

        public String getAdjustTaxes() {
            return adjustTaxes;
        }

        public void setAdjustTaxes(String adjustTaxes) {
            this.adjustTaxes = adjustTaxes;
        }

        public String getIsMortgage() {
            return isMortgage;
        }

        public void setIsMortgage(String isMortgage) {
            this.isMortgage = isMortgage;
        }

        public String getIsNotarization() {
            return isNotarization;
        }

        public void setIsNotarization(String isNotarization) {
            this.isNotarization = isNotarization;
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

        public String getLaDocumentType() {
            return laDocumentType;
        }

        public void setLaDocumentType(String laDocumentType) {
            this.laDocumentType = laDocumentType;
        }

        public String getLaDocumentId() {
            return laDocumentId;
        }

        public void setLaDocumentId(String laDocumentId) {
            this.laDocumentId = laDocumentId;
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

        /**
         * Returns the raw String exactly as set, for example "1200000" or null, with no formatting
         * applied.
         */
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

        public String getBuDocumentType() {
            return buDocumentType;
        }

        public void setBuDocumentType(String buDocumentType) {
            this.buDocumentType = buDocumentType;
        }

        public String getBuDocumentId() {
            return buDocumentId;
        }

        public void setBuDocumentId(String buDocumentId) {
            this.buDocumentId = buDocumentId;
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

        /**
         * Returns the receipt object only. laReceiptId has to be read separately, because the two
         * may disagree.
         */
        public ReceiptBean getLaReceipt() {
            return laReceipt;
        }

        public void setLaReceipt(ReceiptBean laReceipt) {
            this.laReceipt = laReceipt;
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

        public UserBean getSignUser() {
            return signUser;
        }

        public void setSignUser(UserBean signUser) {
            this.signUser = signUser;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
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

        /**
         * Returns the raw long with no unit conversion or formatting.
         */
        public long getAuditPassTime() {
            return auditPassTime;
        }

        public void setAuditPassTime(long auditPassTime) {
            this.auditPassTime = auditPassTime;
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
         * Another String flag read through a get-prefixed accessor, like isToEndPlateCondition
         * below. Any value, including null, can be stored.
         */
        public String getIsOldData() {
            return isOldData;
        }

        public void setIsOldData(String isOldData) {
            this.isOldData = isOldData;
        }

        public String getAdjustTaxesLabel() {
            return adjustTaxesLabel;
        }

        public void setAdjustTaxesLabel(String adjustTaxesLabel) {
            this.adjustTaxesLabel = adjustTaxesLabel;
        }

        public String getIsMortgageLabel() {
            return isMortgageLabel;
        }

        public void setIsMortgageLabel(String isMortgageLabel) {
            this.isMortgageLabel = isMortgageLabel;
        }

        public String getIsNotarizationLabel() {
            return isNotarizationLabel;
        }

        public void setIsNotarizationLabel(String isNotarizationLabel) {
            this.isNotarizationLabel = isNotarizationLabel;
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

        public String getWarrantsId() {
            return warrantsId;
        }

        public void setWarrantsId(String warrantsId) {
            this.warrantsId = warrantsId;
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

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public void setPayTypeLabel(String payTypeLabel) {
            this.payTypeLabel = payTypeLabel;
        }

        public String getLaDocumentTypeLabel() {
            return laDocumentTypeLabel;
        }

        public void setLaDocumentTypeLabel(String laDocumentTypeLabel) {
            this.laDocumentTypeLabel = laDocumentTypeLabel;
        }

        public String getBuDocumentTypeLabel() {
            return buDocumentTypeLabel;
        }

        public void setBuDocumentTypeLabel(String buDocumentTypeLabel) {
            this.buDocumentTypeLabel = buDocumentTypeLabel;
        }

        public String getSignFlag() {
            return signFlag;
        }

        public void setSignFlag(String signFlag) {
            this.signFlag = signFlag;
        }

        public String getIsToEndPlateCondition() {
            return isToEndPlateCondition;
        }

        public void setIsToEndPlateCondition(String isToEndPlateCondition) {
            this.isToEndPlateCondition = isToEndPlateCondition;
        }

        public String getConvertHouseName() {
            return convertHouseName;
        }

        public void setConvertHouseName(String convertHouseName) {
            this.convertHouseName = convertHouseName;
        }

        public String getExprotPayType() {
            return exprotPayType;
        }

        public void setExprotPayType(String exprotPayType) {
            this.exprotPayType = exprotPayType;
        }

        public String getConvertDealPrice() {
            return convertDealPrice;
        }

        public void setConvertDealPrice(String convertDealPrice) {
            this.convertDealPrice = convertDealPrice;
        }

        public String getReceiptReason() {
            return receiptReason;
        }

        public void setReceiptReason(String receiptReason) {
            this.receiptReason = receiptReason;
        }

        public String getRentExpireDate() {
            return rentExpireDate;
        }

        public void setRentExpireDate(String rentExpireDate) {
            this.rentExpireDate = rentExpireDate;
        }

        public String getCutPayBrokerage() {
            return cutPayBrokerage;
        }

        public void setCutPayBrokerage(String cutPayBrokerage) {
            this.cutPayBrokerage = cutPayBrokerage;
        }

        public String getLeasingPeriodLabel() {
            return leasingPeriodLabel;
        }

        public void setLeasingPeriodLabel(String leasingPeriodLabel) {
            this.leasingPeriodLabel = leasingPeriodLabel;
        }

        public ReceiptBean getBuReceipt() {
            return buReceipt;
        }

        public void setBuReceipt(ReceiptBean buReceipt) {
            this.buReceipt = buReceipt;
        }

        /**
         * unitPrice and taxes are Strings stored as given. Nothing here derives unitPrice from
         * dealPrice or area, so changing either leaves unitPrice as it was.
         */
        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getTaxes() {
            return taxes;
        }

        public void setTaxes(String taxes) {
            this.taxes = taxes;
        }

        public String getCutPayBrokerageRemarks() {
            return cutPayBrokerageRemarks;
        }

        public void setCutPayBrokerageRemarks(String cutPayBrokerageRemarks) {
            this.cutPayBrokerageRemarks = cutPayBrokerageRemarks;
        }

        /**
         * Returns the primitive value. 0 comes back both for a stored 0 and for a value that was
         * never set.
         */
        public long getEndPlateDate() {
            return endPlateDate;
        }

        public void setEndPlateDate(long endPlateDate) {
            this.endPlateDate = endPlateDate;
        }

        public long getCommissionDate() {
            return commissionDate;
        }

        public void setCommissionDate(long commissionDate) {
            this.commissionDate = commissionDate;
        }

        public String getEndPlateType() {
            return endPlateType;
        }

        public void setEndPlateType(String endPlateType) {
            this.endPlateType = endPlateType;
        }

        /**
         * Returns the stored list by reference. A caller that sorts or edits it changes this row's
         * data.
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

        public List<?> getUpdateContents() {
            return updateContents;
        }

        /**
         * Accepts a list of any element type, such as a List<String> or a List<Object>, because
         * the parameter is List<?>. The reference is stored without copying, and null is accepted.
         */
        public void setUpdateContents(List<?> updateContents) {
            this.updateContents = updateContents;
        }
    }
}
