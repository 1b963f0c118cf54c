/*
 * Holds one sale deal record as plain mutable state with no logic of its own: each private field
 * is read or written only through plain accessors, with no checks, conversions or defaults beyond
 * Java's. Prices, points, money amounts, dates and several yes/no flags are all Strings, so any
 * parsing, rounding or comparison happens in the code that reads them. SaleDealBean keeps a list
 * of the nested static ReportListBean in reportList, and each report can point back to a
 * SaleDealBean through its saleDeal field. Setters store the references passed in, and getters
 * return those same references.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every object field null and
 * both booleans, isNewRecord and dept, false until a setter runs. No equals, hashCode or toString
 * is declared either, so two beans with the same id are still distinct for equality and in
 * hash-based collections.
 */
public class SaleDealBean {

    /**
     * Plain String with no format check. Nothing here ties it to commissionId, sn or the id of any
     * ReportListBean in reportList, so keeping those consistent is left to the code that fills
     * them.
     */
    private String id;
    /**
     * Single backing field for two accessor pairs further down, isNewRecord()/setNewRecord and
     * isIsNewRecord()/setIsNewRecord. A write through either pair is seen by both getters; for
     * example, setNewRecord(true) makes isIsNewRecord() return true.
     */
    private boolean isNewRecord;
    private String remarks;
    /**
     * Stored exactly as given. This class enforces no uniqueness or format on it.
     */
    private String sn;
    /**
     * Here company is a CompanyBean object. ReportListBean instead declares company as a String
     * and keeps its CompanyBean in companyEntity, so code copying between the two types cannot
     * assign one company field to the other directly.
     */
    private CompanyBean company;
    private String name;
    private UnitBean unit;
    /**
     * Raw value kept apart from payTypeLabel. Setting one never updates the other, so a change to
     * payType leaves the old label in place until setPayTypeLabel is also called.
     */
    private String payType;
    /**
     * area, unitPrice and totalPrice are independent Strings, and nothing here multiplies them or
     * checks that they agree. Setting area to "95" and unitPrice to "12000" leaves totalPrice at
     * whatever was last set, or null.
     */
    private String area;
    private String unitPrice;
    private String totalPrice;
    private String houseNo;
    /**
     * Held as text in whatever form the caller supplies. Ordering deals by this field needs
     * parsing outside the class, because String comparison goes character by character, so "9"
     * sorts after "10".
     */
    private String dealDate;
    private String customerType;
    private String customerSource;
    /**
     * Raw value kept separately from statusLabel, and both are separate from billsStatus and
     * billsStatusLabel. Nothing in this class maps one to another.
     */
    private String status;
    /**
     * Each point field sits beside a matching money field (preReceivePoint and preReceiveMoney,
     * basicPoint and basicMoney, addPoint and addMoney, distributorPayPoint and
     * distributorPayMoney). No computation links the two, so changing a point leaves its money
     * figure as it was.
     */
    private String preReceivePoint;
    private String preReceiveMoney;
    private String buyerName;
    private String buyerPhone;
    /**
     * Flag stored as a String rather than a boolean, so it may be null, empty or any text. The
     * same holds for isLowPoint and raiseFlag, and readers must decide which values count as set.
     */
    private String isSame;
    /**
     * Money amounts throughout this class are Strings. They carry no scale, currency or rounding
     * rule and may be null, so any sum or comparison requires parsing outside this class.
     */
    private String actReceiveMoney;
    private String discountMoney;
    private String distributorPayPoint;
    private String distributorPayMoney;
    private String distributorReward;
    private String waitNotifyMoney;
    private String hasNotifyMoney;
    private String distributorTotalMoney;
    private String putOutMoney;
    private String hasRegisterMoney;
    /**
     * A single String, while saleRolesModel and otherSaleRolesModel hold lists. Nothing keeps the
     * single value and the lists consistent.
     */
    private String role;
    private String commissionId;
    private String discountNote;
    private String basicPoint;
    private String basicMoney;
    private String addPoint;
    private String addMoney;
    /**
     * validDctMoney and invalidDctMoney, like dealPremium and invalidPremium, are stored
     * separately. No total of either pair is kept or recalculated here.
     */
    private String validDctMoney;
    private String invalidDctMoney;
    private String dealPremium;
    private String invalidPremium;
    private String preDealPremium;
    private String isLowPoint;
    private String receiveMoney;
    /**
     * Stored as text alongside receiveMoney and totalPrice, and the class does not derive it from
     * them. A caller that sets receiveMoney "50000" and totalPrice "100000" gets no "0.5" here and
     * must set receiveRatio itself.
     */
    private String receiveRatio;
    private String hasHouseMoney;
    private String distriBackPrice;
    private String preMoney;
    private String returnedNotNotify;
    private String returnedNotputOut;
    /**
     * Display text kept beside the raw payType. Like the other label fields, it is filled only by
     * its own setter.
     */
    private String payTypeLabel;
    private String statusLabel;
    private String proName;
    private String customerTypeLabel;
    /**
     * Kept apart from customerMobile, just as buyerPhoneHide is kept apart from buyerPhone. The
     * class does no masking, so each field holds whatever the caller stored, and the full number
     * stays readable through getCustomerMobile.
     */
    private String customerMobileHide;
    private String buyerPhoneHide;
    /**
     * Text form held alongside allocationModels and allocationList. No parsing or serialization
     * happens here, so updating one leaves the others unchanged.
     */
    private String allocationsJson;
    private String fullName;
    private String customerName;
    private String customerMobile;
    private String refuseNote;
    private String returnNote;
    private String shoutReceiveMoney;
    private String preDealBack;
    private String dealBack;
    /**
     * Single status value. billsListStatus holds a separate list of Strings, and nothing checks
     * that this value appears in it.
     */
    private String billsStatus;
    private String billsStatusLabel;
    private String paybackerLabel;
    private String ticketMoney;
    private String weakFullName;
    private String realDiscountMoney;
    private String distributorCode;
    private String showName;
    private String totalReturnHousePrice;

    /**
     * raiseFlag, raiseMoney and raiseDate are grouped but independent: setting raiseMoney does not
     * set raiseFlag or raiseDate.
     */
    private String raiseFlag;
    private String raiseMoney;
    private String raiseDate;

    /**
     * Primitive boolean, so it cannot be null and reads false until setDept(true) is called,
     * unlike the String flags above, which start as null.
     */
    private boolean dept;

    /**
     * The setter stores the caller's list reference, so items the caller adds to that list
     * afterwards also appear through the getter. A null argument is stored as null.
     */
    private List<SaleDealCustomerBean> saleDealCustomerList;
    private List<SaleDealDistributorBean> saleDealDistributorList;

    /**
     * Only the outer deal's creator. ReportListBean keeps its own createBy, plus updateBy and
     * updateUserTemporary.
     */
    private CreateByBean createBy;
    private List<AllocationModelsBean> otherAllocationModels;

    private List<AllocationModelsBean> allocationModels;
    /**
     * Declared as List<?>, so elements come back typed only as Object and readers must cast them.
     * The setter accepts a list of any element type, so a wrong type surfaces only as a
     * ClassCastException when the reader casts.
     */
    private List<?> allocationList;
    private List<?> saleRolesModel;
    private List<?> otherAllocationList;
    private List<?> otherSaleRolesModel;

    /**
     * These four point and area lists share the same untyped List<?> contract as allocationList.
     * No element type is checked when they are set.
     */
    private List<?> unitAscriptionAreaList;
    private List<?> saleUnitBasicPointList;
    private List<?> saleUnitForeignPointList;
    private List<?> saleUnitInternalPointList;

    /**
     * List of plain Strings. It is independent of the single billsStatus value.
     */
    private List<String> billsListStatus;
    /**
     * Each ReportListBean may hold a SaleDealBean in saleDeal. If a caller sets that to the bean
     * that holds the report, the object graph becomes a cycle, and any walk that follows getters
     * will revisit it.
     */
    private List<ReportListBean> reportList;

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list are
     * made to the list this bean holds.
     */
    public List<?> getOtherAllocationList() {
        return otherAllocationList;
    }

    public void setOtherAllocationList(List<?> otherAllocationList) {
        this.otherAllocationList = otherAllocationList;
    }

    public List<?> getOtherSaleRolesModel() {
        return otherSaleRolesModel;
    }

    public void setOtherSaleRolesModel(List<?> otherSaleRolesModel) {
        this.otherSaleRolesModel = otherSaleRolesModel;
    }

    public List<?> getUnitAscriptionAreaList() {
        return unitAscriptionAreaList;
    }

    public void setUnitAscriptionAreaList(List<?> unitAscriptionAreaList) {
        this.unitAscriptionAreaList = unitAscriptionAreaList;
    }

    public List<?> getSaleUnitBasicPointList() {
        return saleUnitBasicPointList;
    }

    public void setSaleUnitBasicPointList(List<?> saleUnitBasicPointList) {
        this.saleUnitBasicPointList = saleUnitBasicPointList;
    }

    public List<?> getSaleUnitForeignPointList() {
        return saleUnitForeignPointList;
    }

    public void setSaleUnitForeignPointList(List<?> saleUnitForeignPointList) {
        this.saleUnitForeignPointList = saleUnitForeignPointList;
    }

    public List<?> getSaleUnitInternalPointList() {
        return saleUnitInternalPointList;
    }

    public void setSaleUnitInternalPointList(List<?> saleUnitInternalPointList) {
        this.saleUnitInternalPointList = saleUnitInternalPointList;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getDistributorCode() {
        return distributorCode;
    }

    public void setDistributorCode(String distributorCode) {
        this.distributorCode = distributorCode;
    }

    public String getTotalReturnHousePrice() {
        return totalReturnHousePrice;
    }

    public void setTotalReturnHousePrice(String totalReturnHousePrice) {
        this.totalReturnHousePrice = totalReturnHousePrice;
    }

    /**
     * Returns the raw value only. The matching display text must be read separately through
     * getBillsStatusLabel.
     */
    public String getBillsStatus() {
        return billsStatus;
    }

    public void setBillsStatus(String billsStatus) {
        this.billsStatus = billsStatus;
    }

    public String getPaybackerLabel() {
        return paybackerLabel;
    }

    public void setPaybackerLabel(String paybackerLabel) {
        this.paybackerLabel = paybackerLabel;
    }

    public String getShoutReceiveMoney() {
        return shoutReceiveMoney;
    }

    public void setShoutReceiveMoney(String shoutReceiveMoney) {
        this.shoutReceiveMoney = shoutReceiveMoney;
    }

    public String getTicketMoney() {
        return ticketMoney;
    }

    public void setTicketMoney(String ticketMoney) {
        this.ticketMoney = ticketMoney;
    }

    public String getWeakFullName() {
        return weakFullName;
    }

    public void setWeakFullName(String weakFullName) {
        this.weakFullName = weakFullName;
    }

    public String getBillsStatusLabel() {
        return billsStatusLabel;
    }

    public void setBillsStatusLabel(String billsStatusLabel) {
        this.billsStatusLabel = billsStatusLabel;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(CreateByBean createBy) {
        this.createBy = createBy;
    }

    public String getRealDiscountMoney() {
        return realDiscountMoney;
    }

    public void setRealDiscountMoney(String realDiscountMoney) {
        this.realDiscountMoney = realDiscountMoney;
    }

    /**
     * Returns null until setSaleDealCustomerList has been called, because no list is created by
     * default.
     */
    public List<SaleDealCustomerBean> getSaleDealCustomerList() {
        return saleDealCustomerList;
    }

    public void setSaleDealCustomerList(List<SaleDealCustomerBean> saleDealCustomerList) {
        this.saleDealCustomerList = saleDealCustomerList;
    }

    public List<SaleDealDistributorBean> getSaleDealDistributorList() {
        return saleDealDistributorList;
    }

    public void setSaleDealDistributorList(List<SaleDealDistributorBean> saleDealDistributorList) {
        this.saleDealDistributorList = saleDealDistributorList;
    }

    /**
     * JavaBeans naming reads this pair as a property called newRecord, while isIsNewRecord and
     * setIsNewRecord form a property called isNewRecord. Both pairs use one field, so tools that
     * introspect getters can see two properties that always hold the same value.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getRefuseNote() {
        return refuseNote;
    }

    public void setRefuseNote(String refuseNote) {
        this.refuseNote = refuseNote;
    }

    public String getReturnNote() {
        return returnNote;
    }

    public void setReturnNote(String returnNote) {
        this.returnNote = returnNote;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns the same field as isNewRecord(). Removing either pair changes which property names
     * introspection reports, which matters to any code that maps this bean by property name.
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

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UnitBean getUnit() {
        return unit;
    }

    public void setUnit(UnitBean unit) {
        this.unit = unit;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getHouseNo() {
        return houseNo;
    }

    public void setHouseNo(String houseNo) {
        this.houseNo = houseNo;
    }

    public String getDealDate() {
        return dealDate;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerSource() {
        return customerSource;
    }

    public void setCustomerSource(String customerSource) {
        this.customerSource = customerSource;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPreReceivePoint() {
        return preReceivePoint;
    }

    public void setPreReceivePoint(String preReceivePoint) {
        this.preReceivePoint = preReceivePoint;
    }

    public String getPreReceiveMoney() {
        return preReceiveMoney;
    }

    public void setPreReceiveMoney(String preReceiveMoney) {
        this.preReceiveMoney = preReceiveMoney;
    }

    public String getBuyerName() {
        return buyerName;
    }

    public void setBuyerName(String buyerName) {
        this.buyerName = buyerName;
    }

    public String getBuyerPhone() {
        return buyerPhone;
    }

    public void setBuyerPhone(String buyerPhone) {
        this.buyerPhone = buyerPhone;
    }

    public String getIsSame() {
        return isSame;
    }

    public void setIsSame(String isSame) {
        this.isSame = isSame;
    }

    public String getActReceiveMoney() {
        return actReceiveMoney;
    }

    public void setActReceiveMoney(String actReceiveMoney) {
        this.actReceiveMoney = actReceiveMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getDistributorPayPoint() {
        return distributorPayPoint;
    }

    public void setDistributorPayPoint(String distributorPayPoint) {
        this.distributorPayPoint = distributorPayPoint;
    }

    public String getDistributorPayMoney() {
        return distributorPayMoney;
    }

    public void setDistributorPayMoney(String distributorPayMoney) {
        this.distributorPayMoney = distributorPayMoney;
    }

    public String getDistributorReward() {
        return distributorReward;
    }

    public void setDistributorReward(String distributorReward) {
        this.distributorReward = distributorReward;
    }

    public String getWaitNotifyMoney() {
        return waitNotifyMoney;
    }

    public void setWaitNotifyMoney(String waitNotifyMoney) {
        this.waitNotifyMoney = waitNotifyMoney;
    }

    public String getHasNotifyMoney() {
        return hasNotifyMoney;
    }

    public void setHasNotifyMoney(String hasNotifyMoney) {
        this.hasNotifyMoney = hasNotifyMoney;
    }

    public String getDistributorTotalMoney() {
        return distributorTotalMoney;
    }

    public void setDistributorTotalMoney(String distributorTotalMoney) {
        this.distributorTotalMoney = distributorTotalMoney;
    }

    public String getPutOutMoney() {
        return putOutMoney;
    }

    public void setPutOutMoney(String putOutMoney) {
        this.putOutMoney = putOutMoney;
    }

    public String getHasRegisterMoney() {
        return hasRegisterMoney;
    }

    public void setHasRegisterMoney(String hasRegisterMoney) {
        this.hasRegisterMoney = hasRegisterMoney;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getCommissionId() {
        return commissionId;
    }

    public void setCommissionId(String commissionId) {
        this.commissionId = commissionId;
    }

    public String getDiscountNote() {
        return discountNote;
    }

    public void setDiscountNote(String discountNote) {
        this.discountNote = discountNote;
    }

    public String getBasicPoint() {
        return basicPoint;
    }

    public void setBasicPoint(String basicPoint) {
        this.basicPoint = basicPoint;
    }

    public String getBasicMoney() {
        return basicMoney;
    }

    public void setBasicMoney(String basicMoney) {
        this.basicMoney = basicMoney;
    }

    public String getAddPoint() {
        return addPoint;
    }

    public void setAddPoint(String addPoint) {
        this.addPoint = addPoint;
    }

    public String getAddMoney() {
        return addMoney;
    }

    public void setAddMoney(String addMoney) {
        this.addMoney = addMoney;
    }

    public String getValidDctMoney() {
        return validDctMoney;
    }

    public void setValidDctMoney(String validDctMoney) {
        this.validDctMoney = validDctMoney;
    }

    public String getInvalidDctMoney() {
        return invalidDctMoney;
    }

    public void setInvalidDctMoney(String invalidDctMoney) {
        this.invalidDctMoney = invalidDctMoney;
    }

    public String getDealPremium() {
        return dealPremium;
    }

    public void setDealPremium(String dealPremium) {
        this.dealPremium = dealPremium;
    }

    public String getInvalidPremium() {
        return invalidPremium;
    }

    public void setInvalidPremium(String invalidPremium) {
        this.invalidPremium = invalidPremium;
    }

    public String getPreDealPremium() {
        return preDealPremium;
    }

    public void setPreDealPremium(String preDealPremium) {
        this.preDealPremium = preDealPremium;
    }

    public String getIsLowPoint() {
        return isLowPoint;
    }

    public void setIsLowPoint(String isLowPoint) {
        this.isLowPoint = isLowPoint;
    }

    public String getReceiveMoney() {
        return receiveMoney;
    }

    public void setReceiveMoney(String receiveMoney) {
        this.receiveMoney = receiveMoney;
    }

    public String getReceiveRatio() {
        return receiveRatio;
    }

    public void setReceiveRatio(String receiveRatio) {
        this.receiveRatio = receiveRatio;
    }

    public String getHasHouseMoney() {
        return hasHouseMoney;
    }

    public void setHasHouseMoney(String hasHouseMoney) {
        this.hasHouseMoney = hasHouseMoney;
    }

    public String getDistriBackPrice() {
        return distriBackPrice;
    }

    public void setDistriBackPrice(String distriBackPrice) {
        this.distriBackPrice = distriBackPrice;
    }

    public String getPreMoney() {
        return preMoney;
    }

    public void setPreMoney(String preMoney) {
        this.preMoney = preMoney;
    }

    public String getReturnedNotNotify() {
        return returnedNotNotify;
    }

    public void setReturnedNotNotify(String returnedNotNotify) {
        this.returnedNotNotify = returnedNotNotify;
    }

    public String getReturnedNotputOut() {
        return returnedNotputOut;
    }

    public void setReturnedNotputOut(String returnedNotputOut) {
        this.returnedNotputOut = returnedNotputOut;
    }

    public String getPayTypeLabel() {
        return payTypeLabel;
    }

    public void setPayTypeLabel(String payTypeLabel) {
        this.payTypeLabel = payTypeLabel;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public void setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getCustomerTypeLabel() {
        return customerTypeLabel;
    }

    public void setCustomerTypeLabel(String customerTypeLabel) {
        this.customerTypeLabel = customerTypeLabel;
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

    public String getAllocationsJson() {
        return allocationsJson;
    }

    public void setAllocationsJson(String allocationsJson) {
        this.allocationsJson = allocationsJson;
    }

    /**
     * Returns the stored list reference. Adding a ReportListBean through it does not set that
     * report's saleDeal, so the back-reference stays whatever the caller last set.
     */
    public List<ReportListBean> getReportList() {
        return reportList;
    }

    public void setReportList(List<ReportListBean> reportList) {
        this.reportList = reportList;
    }

    public List<AllocationModelsBean> getAllocationModels() {
        return allocationModels;
    }

    public void setAllocationModels(List<AllocationModelsBean> allocationModels) {
        this.allocationModels = allocationModels;
    }

    public List<?> getAllocationList() {
        return allocationList;
    }

    public void setAllocationList(List<?> allocationList) {
        this.allocationList = allocationList;
    }

    public List<?> getSaleRolesModel() {
        return saleRolesModel;
    }

    public void setSaleRolesModel(List<?> saleRolesModel) {
        this.saleRolesModel = saleRolesModel;
    }

    /**
     * Returns the stored list of Strings, or null when nothing was set.
     */
    public List<String> getBillsListStatus() {
        return billsListStatus;
    }

    public void setBillsListStatus(List<String> billsListStatus) {
        this.billsListStatus = billsListStatus;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerMobile() {
        return customerMobile;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public List<AllocationModelsBean> getOtherAllocationModels() {
        return otherAllocationModels;
    }

    public void setOtherAllocationModels(List<AllocationModelsBean> otherAllocationModels) {
        this.otherAllocationModels = otherAllocationModels;
    }

    public String getPreDealBack() {
        return preDealBack;
    }

    public void setPreDealBack(String preDealBack) {
        this.preDealBack = preDealBack;
    }

    public String getDealBack() {
        return dealBack;
    }

    public void setDealBack(String dealBack) {
        this.dealBack = dealBack;
    }

    /**
     * Reads a field declared after these accessors. Java allows this because a field is visible
     * throughout the class body regardless of declaration order.
     */
    public String getLawsuitStatusLabel() {
        return lawsuitStatusLabel;
    }

    public void setLawsuitStatusLabel(String lawsuitStatusLabel) {
        this.lawsuitStatusLabel = lawsuitStatusLabel;
    }

    /**
     * There is no raw lawsuit status field in this class, unlike the pairs statusLabel/status or
     * payTypeLabel/payType, so only this text form is held.
     */
    private String lawsuitStatusLabel;

    public String getRaiseFlag() {
        return raiseFlag;
    }

    public void setRaiseFlag(String raiseFlag) {
        this.raiseFlag = raiseFlag;
    }

    public String getRaiseMoney() {
        return raiseMoney;
    }

    public void setRaiseMoney(String raiseMoney) {
        this.raiseMoney = raiseMoney;
    }

    public String getRaiseDate() {
        return raiseDate;
    }

    public void setRaiseDate(String raiseDate) {
        this.raiseDate = raiseDate;
    }

    /**
     * The is prefix on a primitive boolean makes introspection see a property named dept.
     */
    public boolean isDept() {
        return dept;
    }

    public void setDept(boolean dept) {
        this.dept = dept;
    }

    /**
     * Static nested class, so instances are created without an outer SaleDealBean. It repeats many
     * outer fields (prices, buyer, labels, allocations, raise fields) as its own copies, and
     * nothing copies values between a report and the deal it sits under. Like the outer class, it
     * declares no constructor, equals or hashCode.
     */
    public static class ReportListBean {
        private String id;
        /**
         * Same two-pair arrangement as in the outer class: isNewRecord()/setNewRecord and
         * isIsNewRecord()/setIsNewRecord both read and write this one field.
         */
        private boolean isNewRecord;
        private String remarks;
        private CreateByBean createBy;
        /**
         * createDate, updateDate, submitDate and dealDate are Strings with no format check. No
         * setter here touches updateDate, so it changes only when setUpdateDate is called.
         */
        private String createDate;
        private String updateDate;
        private String sn;
        /**
         * Holds the CompanyBean object, while the separate String field company further down holds
         * text. The two are independent, and either may be null.
         */
        private CompanyBean companyEntity;
        private UnitBean unit;
        /**
         * One CustomerBean, held alongside customerName, customerMobile and saleDealCustomerList.
         * None of these is derived from another.
         */
        private CustomerBean customer;
        private String houseNo;
        private String discountMoney;
        private String totalPrice;
        private String unitPrice;
        private String area;
        private String payType;
        private String customerType;
        private String status;
        private String dealDate;
        /**
         * Text held next to the String flag isDealBill. Nothing here checks that a detail is
         * present when the flag is set.
         */
        private String dealBillDetail;
        /**
         * Held as one String, like otherPhoto. The class imposes no structure on its content.
         */
        private String dealPhoto;
        /**
         * Discounted figures are stored beside unitPrice and totalPrice rather than computed from
         * discountMoney. With totalPrice "1000000" and discountMoney "20000", nothing here
         * produces "980000" for discountTotalPrice; the caller must set it.
         */
        private String discountUnitPrice;
        private String discountTotalPrice;
        private String subscription;
        private String dealPremium;
        private String preDealPremium;
        private String isSame;
        private String buyerName;
        private String buyerPhone;
        private String customerSource;
        /**
         * Identifier kept as a String. It is linked to customerSource only by the code that sets
         * both.
         */
        private String referralCustomerId;
        private String isDealBill;
        private String projectLinkman;
        private String submitDate;
        private String typeLabel;
        private String payTypeLabel;
        private String customerTypeLabel;
        private String statusLabel;
        /**
         * String flag with no fixed set of values enforced. Like cancelFlag, it may be null or any
         * text.
         */
        private String saveFlag;
        private String customerMobileHide;
        private String buyerPhoneHide;
        private String allocationsJson;
        private String otherPhoto;
        private List<AllocationModelsBean> allocationModels;
        /**
         * Untyped List<?>, so elements must be cast by readers, unlike the typed officeList beside
         * it.
         */
        private List<?> phoneList;
        /**
         * List of Strings, separate from the single OfficeBean in office. The class does not check
         * that office appears in this list.
         */
        private List<String> officeList;
        private String fullName;
        private String customerName;
        private String customerMobile;
        private String refuseNote;
        private String returnNote;
        /**
         * A CreateByBean, while updateBy is a UserBean and createBy is another CreateByBean. All
         * three are set independently, and none is filled automatically.
         */
        private CreateByBean updateUserTemporary;

        /**
         * Reads updateBy, declared just after this pair. Declaration order has no effect on access
         * within the class body.
         */
        public UserBean getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(UserBean updateBy) {
            this.updateBy = updateBy;
        }

        private UserBean updateBy;
        private List<AllocationModelsBean> otherAllocationModels;
        private String preDealBack;
        private String dealBack;
        /**
         * String flag. version is also a String, so comparing two versions is textual unless a
         * caller parses them.
         */
        private String cancelFlag;
        private String version;
        private String distributorCode;
        private String weakFullName;
        /**
         * Text company field, distinct from companyEntity. Because the outer class uses the name
         * company for a CompanyBean, the getCompany methods of the two classes return different
         * types.
         */
        private String company;
        private String distriBackPrice;
        private String showName;
        /**
         * Back-reference to a SaleDealBean. It is not set when a report is added to a deal's
         * reportList, so the two directions can disagree unless the caller sets both.
         */
        private SaleDealBean saleDeal;

        /**
         * Own primitive flag, defaulting to false, and unrelated to the outer bean's dept even
         * when saleDeal is set.
         */
        private boolean dept;


        private List<SaleDealCustomerBean> saleDealCustomerList;
        private List<SaleDealDistributorBean> saleDealDistributorList;

        private String raiseFlag;
        private String raiseDate;
        private String raiseMoney;
        /**
         * personal and department are plain Strings, independent of dept. Changing dept does not
         * change them, and changing them does not change dept.
         */
        private String personal;
        private String department;
        /**
         * Separate from customerMobileHide and buyerPhoneHide. No masking logic ties it to them or
         * to any full phone field.
         */
        private String hideNumber;
        private List<?> allocationList;
        /**
         * Text form kept next to otherAllocationList and otherAllocationModels. As with
         * allocationsJson, the class does no conversion, so the three can drift apart.
         */
        private String otherAllocationsJson;
        private List<?> otherAllocationList;
        private String procInsId;
        /**
         * One String that is neither split nor checked here. Any format inside it is shared only
         * between the code that writes it and the code that reads it.
         */
        private String groupCustomerIds;
        /**
         * Text kept beside the typed otherSaleRoles list. No parsing links them, so setting the
         * string does not rebuild the list.
         */
        private String otherSaleRolesStr;
        private List<SaleRolesBean> otherSaleRoles;
        /**
         * Typed as List<SaleRolesBean>, unlike the outer class's untyped saleRolesModel, so moving
         * data between them needs a cast on the outer side.
         */
        private List<SaleRolesBean> saleRoles;
        private List<TaskBean> taskList;
        /**
         * A single linked object, null by default. The class does not check that it refers to this
         * report's saleDeal.
         */
        private SaleDealReportLinkBean saleDealReportLink;

        public List<?> getOtherAllocationList() {
            return otherAllocationList;
        }

        public void setOtherAllocationList(List<?> otherAllocationList) {
            this.otherAllocationList = otherAllocationList;
        }

        public List<SaleRolesBean> getSaleRoles() {
            return saleRoles;
        }

        public void setSaleRoles(List<SaleRolesBean> saleRoles) {
            this.saleRoles = saleRoles;
        }

        public SaleDealReportLinkBean getSaleDealReportLink() {
            return saleDealReportLink;
        }

        public void setSaleDealReportLink(SaleDealReportLinkBean saleDealReportLink) {
            this.saleDealReportLink = saleDealReportLink;
        }

        public List<SaleRolesBean> getOtherSaleRoles() {
            return otherSaleRoles;
        }

        public void setOtherSaleRoles(List<SaleRolesBean> otherSaleRoles) {
            this.otherSaleRoles = otherSaleRoles;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskBean> taskList) {
            this.taskList = taskList;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getDistriBackPrice() {
            return distriBackPrice;
        }

        public void setDistriBackPrice(String distriBackPrice) {
            this.distriBackPrice = distriBackPrice;
        }

        public String getCancelFlag() {
            return cancelFlag;
        }

        public void setCancelFlag(String cancelFlag) {
            this.cancelFlag = cancelFlag;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getDistributorCode() {
            return distributorCode;
        }

        public void setDistributorCode(String distributorCode) {
            this.distributorCode = distributorCode;
        }

        public String getWeakFullName() {
            return weakFullName;
        }

        public void setWeakFullName(String weakFullName) {
            this.weakFullName = weakFullName;
        }

        public String getOtherAllocationsJson() {
            return otherAllocationsJson;
        }

        public void setOtherAllocationsJson(String otherAllocationsJson) {
            this.otherAllocationsJson = otherAllocationsJson;
        }

        public String getOtherSaleRolesStr() {
            return otherSaleRolesStr;
        }

        public void setOtherSaleRolesStr(String otherSaleRolesStr) {
            this.otherSaleRolesStr = otherSaleRolesStr;
        }

        public String getGroupCustomerIds() {
            return groupCustomerIds;
        }

        public void setGroupCustomerIds(String groupCustomerIds) {
            this.groupCustomerIds = groupCustomerIds;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }

        /**
         * Shares its field with isIsNewRecord()/setIsNewRecord, so introspection can see both
         * newRecord and isNewRecord on a report too.
         */
        public boolean isNewRecord() {
            return isNewRecord;
        }

        public void setNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
        }

        public List<SaleDealCustomerBean> getSaleDealCustomerList() {
            return saleDealCustomerList;
        }

        public void setSaleDealCustomerList(List<SaleDealCustomerBean> saleDealCustomerList) {
            this.saleDealCustomerList = saleDealCustomerList;
        }

        public List<SaleDealDistributorBean> getSaleDealDistributorList() {
            return saleDealDistributorList;
        }

        public void setSaleDealDistributorList(List<SaleDealDistributorBean> saleDealDistributorList) {
            this.saleDealDistributorList = saleDealDistributorList;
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

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        /**
         * Returns the stored SaleDealBean reference itself, so edits through it change that deal
         * for every holder of the same reference.
         */
        public SaleDealBean getSaleDeal() {
            return saleDeal;
        }

        public void setSaleDeal(SaleDealBean saleDeal) {
            this.saleDeal = saleDeal;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public CompanyBean getCompanyEntity() {
            return companyEntity;
        }

        public void setCompanyEntity(CompanyBean companyEntity) {
            this.companyEntity = companyEntity;
        }

        /**
         * Reads office, which is declared after this pair.
         */
        public OfficeBean getOffice() {
            return office;
        }

        public void setOffice(OfficeBean office) {
            this.office = office;
        }

        private OfficeBean office;
        /**
         * Raw value whose display text is held separately in typeLabel. Setting type leaves
         * typeLabel unchanged.
         */
        private String type;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public UnitBean getUnit() {
            return unit;
        }

        public void setUnit(UnitBean unit) {
            this.unit = unit;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public void setCustomer(CustomerBean customer) {
            this.customer = customer;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }

        public String getCustomerType() {
            return customerType;
        }

        public void setCustomerType(String customerType) {
            this.customerType = customerType;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getDealDate() {
            return dealDate;
        }

        public void setDealDate(String dealDate) {
            this.dealDate = dealDate;
        }

        public String getDealBillDetail() {
            return dealBillDetail;
        }

        public void setDealBillDetail(String dealBillDetail) {
            this.dealBillDetail = dealBillDetail;
        }

        public String getDealPhoto() {
            return dealPhoto;
        }

        public void setDealPhoto(String dealPhoto) {
            this.dealPhoto = dealPhoto;
        }

        public String getDiscountUnitPrice() {
            return discountUnitPrice;
        }

        public void setDiscountUnitPrice(String discountUnitPrice) {
            this.discountUnitPrice = discountUnitPrice;
        }

        public String getDiscountTotalPrice() {
            return discountTotalPrice;
        }

        public void setDiscountTotalPrice(String discountTotalPrice) {
            this.discountTotalPrice = discountTotalPrice;
        }

        public String getSubscription() {
            return subscription;
        }

        public void setSubscription(String subscription) {
            this.subscription = subscription;
        }

        public String getDealPremium() {
            return dealPremium;
        }

        public void setDealPremium(String dealPremium) {
            this.dealPremium = dealPremium;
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

        public String getBuyerName() {
            return buyerName;
        }

        public void setBuyerName(String buyerName) {
            this.buyerName = buyerName;
        }

        public String getBuyerPhone() {
            return buyerPhone;
        }

        public void setBuyerPhone(String buyerPhone) {
            this.buyerPhone = buyerPhone;
        }

        public String getCustomerSource() {
            return customerSource;
        }

        public void setCustomerSource(String customerSource) {
            this.customerSource = customerSource;
        }

        public String getReferralCustomerId() {
            return referralCustomerId;
        }

        public void setReferralCustomerId(String referralCustomerId) {
            this.referralCustomerId = referralCustomerId;
        }

        public String getIsDealBill() {
            return isDealBill;
        }

        public void setIsDealBill(String isDealBill) {
            this.isDealBill = isDealBill;
        }

        public String getProjectLinkman() {
            return projectLinkman;
        }

        public void setProjectLinkman(String projectLinkman) {
            this.projectLinkman = projectLinkman;
        }

        public String getSubmitDate() {
            return submitDate;
        }

        public void setSubmitDate(String submitDate) {
            this.submitDate = submitDate;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public void setPayTypeLabel(String payTypeLabel) {
            this.payTypeLabel = payTypeLabel;
        }

        public String getCustomerTypeLabel() {
            return customerTypeLabel;
        }

        public void setCustomerTypeLabel(String customerTypeLabel) {
            this.customerTypeLabel = customerTypeLabel;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getSaveFlag() {
            return saveFlag;
        }

        public void setSaveFlag(String saveFlag) {
            this.saveFlag = saveFlag;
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

        public String getAllocationsJson() {
            return allocationsJson;
        }

        public void setAllocationsJson(String allocationsJson) {
            this.allocationsJson = allocationsJson;
        }

        public List<?> getAllocationList() {
            return allocationList;
        }

        public void setAllocationList(List<?> allocationList) {
            this.allocationList = allocationList;
        }

        public List<AllocationModelsBean> getAllocationModels() {
            return allocationModels;
        }

        public void setAllocationModels(List<AllocationModelsBean> allocationModels) {
            this.allocationModels = allocationModels;
        }

        public List<?> getPhoneList() {
            return phoneList;
        }

        public void setPhoneList(List<?> phoneList) {
            this.phoneList = phoneList;
        }

        public List<String> getOfficeList() {
            return officeList;
        }

        public void setOfficeList(List<String> officeList) {
            this.officeList = officeList;
        }

        public String getRefuseNote() {
            return refuseNote;
        }

        public void setRefuseNote(String refuseNote) {
            this.refuseNote = refuseNote;
        }

        public String getReturnNote() {
            return returnNote;
        }

        public void setReturnNote(String returnNote) {
            this.returnNote = returnNote;
        }

        public CreateByBean getUpdateUserTemporary() {
            return updateUserTemporary;
        }

        public void setUpdateUserTemporary(CreateByBean updateUserTemporary) {
            this.updateUserTemporary = updateUserTemporary;
        }

        public String getOtherPhoto() {
            return otherPhoto;
        }

        public void setOtherPhoto(String otherPhoto) {
            this.otherPhoto = otherPhoto;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        public List<AllocationModelsBean> getOtherAllocationModels() {
            return otherAllocationModels;
        }

        public void setOtherAllocationModels(List<AllocationModelsBean> otherAllocationModels) {
            this.otherAllocationModels = otherAllocationModels;
        }

        public String getDealBack() {
            return dealBack;
        }

        public void setDealBack(String dealBack) {
            this.dealBack = dealBack;
        }

        public String getPreDealBack() {
            return preDealBack;
        }

        public void setPreDealBack(String preDealBack) {
            this.preDealBack = preDealBack;
        }

        public String getRaiseFlag() {
            return raiseFlag;
        }

        public void setRaiseFlag(String raiseFlag) {
            this.raiseFlag = raiseFlag;
        }

        public String getRaiseDate() {
            return raiseDate;
        }

        public void setRaiseDate(String raiseDate) {
            this.raiseDate = raiseDate;
        }

        public String getRaiseMoney() {
            return raiseMoney;
        }

        public void setRaiseMoney(String raiseMoney) {
            this.raiseMoney = raiseMoney;
        }

        public String getPersonal() {
            return personal;
        }

        public void setPersonal(String personal) {
            this.personal = personal;
        }

        public String getDepartment() {
            return department;
        }

        public void setDepartment(String department) {
            this.department = department;
        }

        public String getHideNumber() {
            return hideNumber;
        }

        public void setHideNumber(String hideNumber) {
            this.hideNumber = hideNumber;
        }

        /**
         * Reads this report's own dept field. The saleDeal bean's isDept() can return a different
         * value.
         */
        public boolean isDept() {
            return dept;
        }

        public void setDept(boolean dept) {
            this.dept = dept;
        }
    }
}
