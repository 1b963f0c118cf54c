/*
 * Holds the parsed detail of a sale deal report as plain data. An outer wrapper's single data
 * field carries a DataBean, which groups four things: the report itself (SaleDealReportBean),
 * lists of exchanged houses, sale roles, responsible-person change records and tasks, and office,
 * personal, department and Depd values. Every class here is a holder of private fields with
 * get/set pairs, and no method computes, validates or copies anything. Getters therefore hand back
 * the very list instances that were set, and a caller's change to one shows in the bean. Field
 * names match the keys in the JSON samples in the doc comments, so renaming a field breaks that
 * match.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class OhDealReportDetailBean extends BaseBean {

    /**
     * data : {"saleDealReport":{},"exchangeHousesList":[],"saleRoles":[]}
     */

    private DataBean data;

    /**
     * No field in this class has an initializer, so this returns null until setData runs; code
     * that reaches into data.getSaleDealReport() must check both levels for null.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the detail response. Every list field starts as null and stays null unless its
     * setter is called, so callers that iterate any of them need a null check first rather than
     * relying on an empty list.
     */
    public static class DataBean {
        /**
         * saleDealReport : {}
         * exchangeHousesList : []
         * saleRoles : []
         * personal :
         * department :
         * Depd : true
         */

        private SaleDealReportBean saleDealReport;

        /**
         * DataBean and SaleDealReportBean each declare their own exchangeHousesList. They are
         * independent fields, and nothing in these classes copies one into the other or keeps them
         * equal.
         */
        private List<ExChangeHouse> exchangeHousesList;

        /**
         * saleRoles and otherSaleRoles share the element type SaleRolesBean but are stored and
         * returned separately, so code that needs every role must read and join both lists itself.
         */
        private List<SaleRolesBean> saleRoles;
        private List<SaleRolesBean> otherSaleRoles;

        /**
         * Each entry is a ChangeCreateUserRecordBean holding the person who made the change, the
         * time as text and a detailValue string.
         */
        private List<ChangeCreateUserRecordBean> modifyPage;//更改负责人记录
        /**
         * Element type is TaskBean; like the other lists it is null until set, and the getter
         * returns the stored list itself.
         */
        private List<TaskBean> taskList;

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

        public List<ChangeCreateUserRecordBean> getModifyPage() {
            return modifyPage;
        }

        public void setModifyPage(List<ChangeCreateUserRecordBean> modifyPage) {
            this.modifyPage = modifyPage;
        }

        private String officeId;

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        public SaleDealReportBean getSaleDealReport() {
            return saleDealReport;
        }

        public void setSaleDealReport(SaleDealReportBean saleDealReport) {
            this.saleDealReport = saleDealReport;
        }

        public List<ExChangeHouse> getExchangeHousesList() {
            return exchangeHousesList;
        }

        public void setExchangeHousesList(List<ExChangeHouse> exchangeHousesList) {
            this.exchangeHousesList = exchangeHousesList;
        }

        public List<SaleRolesBean> getSaleRoles() {
            return saleRoles;
        }

        public void setSaleRoles(List<SaleRolesBean> saleRoles) {
            this.saleRoles = saleRoles;
        }

        private String personal;
        private String department;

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

        /**
         * The field keeps a capital D to match the Depd key in the sample above, while JavaBeans
         * naming of isDepd/setDepd gives a property called depd. Lookup by field name and lookup
         * by accessor name therefore see different keys, and renaming either side changes which
         * one matches. Being a primitive, it reads false if never set.
         */
        private boolean Depd;

        public boolean isDepd() {
            return Depd;
        }

        /**
         * The assignment needs no this. because the parameter depd differs from the field Depd
         * only in case; giving the parameter the same name as the field would turn this line into
         * a self-assignment of the parameter and leave the field unchanged.
         */
        public void setDepd(boolean depd) {
            Depd = depd;
        }
    }

    /**
     * The deal report record: ids, creator and updater, company and office, unit and customer,
     * prices, payment and status with display labels, allocation data, photos and raise details.
     * Money, area and date values are all Strings, so any arithmetic or comparison must parse them
     * first and handle null or empty text.
     */
    public static class SaleDealReportBean {

        /**
         * Boolean fields named is... get accessors without the prefix, here
         * isCompanyQuery()/setCompanyQuery, so the bean property is companyQuery; the primitive
         * defaults to false when never set.
         */
        private boolean isCompanyQuery;
        private String showName;
        private String company;
        private String distriBackPrice;
        private String cancelFlag;
        private String version;
        private String distributorCode;
        private String weakFullName;
        /**
         * Raw JSON text held alongside the parsed otherAllocationModels list. No method here
         * derives one from the other, so updating only one leaves the two out of step.
         */
        private String otherAllocationsJson;
        private String groupCustomerIds;
        private String procInsId;
        private String id;
        /**
         * Reached through two accessor pairs, isNewRecord()/setNewRecord and
         * isIsNewRecord()/setIsNewRecord. All four read or write this one field, so a value set
         * through either pair is seen by both getters.
         */
        private boolean isNewRecord;
        private String remarks;
        /**
         * Typed CreateByBean, whereas ExChangeHouse and ChangeCreateUserRecordBean use
         * SerializableCreateByBean. This class does not implement Serializable, so Java
         * serialization never walks this field.
         */
        private CreateByBean createBy;
        private String createDate;
        private String updateDate;
        /**
         * Object form of the company, while the String company field above is a separate value;
         * setting one does not update the other.
         */
        private CompanyBean companyEntity;
        private OfficeBean office;
        /**
         * Code values such as type, payType, status and customerType sit beside their matching
         * *Label strings. No method maps a code to its label, so both must be supplied, and
         * changing a code leaves the old label in place.
         */
        private String type;
        private UnitBean unit;
        private CustomerBean customer;
        private String houseNo;
        private String discountMoney;
        /**
         * totalPrice, unitPrice and area are independent Strings. Nothing here checks that total
         * equals unit price times area; for example "100", "2" and "300" are stored as given, so a
         * caller wanting that check must parse and compare them itself.
         */
        private String totalPrice;
        private String unitPrice;
        private String area;
        private String payType;
        private String customerType;
        private String subscription;
        private String status;
        private String dealDate;
        private String dealBillDetail;
        private String dealPhoto;
        private String distributorPayPoint;
        private String distributorPayTotal;
        private String dealPremium;
        private String preDealPremium;
        private String isSame;
        private String buyerName;
        private String buyerPhone;
        private String customerSource;
        private String referralCustomerId;
        private String isDealBill;
        private String submitDate;
        private String typeLabel;
        private String payTypeLabel;
        private String statusLabel;
        private String saveFlag;
        /**
         * Raw JSON text held next to the parsed allocationModels list. As with
         * otherAllocationsJson, the two are set independently and never reconciled here.
         */
        private String allocationsJson;
        /**
         * Held apart from customerMobile, just as buyerPhoneHide is held apart from buyerPhone.
         * The bean never produces the hidden form from the full one, so each must be set on its
         * own.
         */
        private String customerMobileHide;
        private String buyerPhoneHide;
        /**
         * The wildcard element type means reads yield Object and need a cast. Through this
         * reference the compiler only allows null to be added.
         */
        private List<?> allocationList;
        private List<AllocationModelsBean> allocationModels;
        /**
         * Same wildcard typing as allocationList: elements come back as Object and must be cast by
         * the caller.
         */
        private List<?> phoneList;
        /**
         * Holds plain Strings, unlike the office field, which is an OfficeBean; the two are not
         * linked.
         */
        private List<String> officeList;
        private List<SaleDealDistributorBean> saleDealDistributorList;
        private List<SaleDealCustomerBean> saleDealCustomerList;
        private String discountUnitPrice;//折扣单价
        private String discountTotalPrice;//折扣总价
        private SaleDealReportLinkBean saleDealReportLink;//单据流
        /**
         * Same element type as allocationModels, but a separate list with its own getter and
         * setter.
         */
        private List<AllocationModelsBean> otherAllocationModels;//显示带经纪人姓名

        private String customerTypeLabel;//客户系数
        private String refuseNote;//拒绝理由
        private String returnNote;//退回理由
        private String otherPhoto;//其他照片
        private String fullName;//客户编号
        private String customerMobile;//自己显示的电话

        private String customerName;//客户姓名

        private ActBean act;

        /**
         * Typed UserBean while createBy is CreateByBean, so the creator and the last updater are
         * read through different classes.
         */
        private UserBean updateBy;

        private String preDealBack;

        /**
         * raiseFlag, raiseMoney and raiseDate are three independent Strings; setting the flag does
         * not touch the money or date fields.
         */
        private String raiseFlag;//加价标识

        private String raiseMoney;//加价金额

        private String raiseDate;//加价时间

        public UserBean getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(UserBean updateBy) {
            this.updateBy = updateBy;
        }

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public SaleDealReportLinkBean getSaleDealReportLink() {
            return saleDealReportLink;
        }

        public void setSaleDealReportLink(SaleDealReportLinkBean saleDealReportLink) {
            this.saleDealReportLink = saleDealReportLink;
        }

        public List<AllocationModelsBean> getOtherAllocationModels() {
            return otherAllocationModels;
        }

        public void setOtherAllocationModels(List<AllocationModelsBean> otherAllocationModels) {
            this.otherAllocationModels = otherAllocationModels;
        }

        public boolean isCompanyQuery() {
            return isCompanyQuery;
        }

        public void setCompanyQuery(boolean companyQuery) {
            isCompanyQuery = companyQuery;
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
         * Returns the stored list itself rather than a copy, so adding or removing entries through
         * the result changes this report.
         */
        public List<SaleDealDistributorBean> getSaleDealDistributorList() {
            return saleDealDistributorList;
        }

        public void setSaleDealDistributorList(List<SaleDealDistributorBean> saleDealDistributorList) {
            this.saleDealDistributorList = saleDealDistributorList;
        }

        public List<SaleDealCustomerBean> getSaleDealCustomerList() {
            return saleDealCustomerList;
        }

        public void setSaleDealCustomerList(List<SaleDealCustomerBean> saleDealCustomerList) {
            this.saleDealCustomerList = saleDealCustomerList;
        }

        public boolean isNewRecord() {
            return isNewRecord;
        }

        public void setNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
        }

        /**
         * Declared mid-class, this is the report's own exchange list, held separately from
         * DataBean.exchangeHousesList.
         */
        private List<ExChangeHouse> exchangeHousesList;

        public List<ExChangeHouse> getExchangeHousesList() {
            return exchangeHousesList;
        }

        public void setExchangeHousesList(List<ExChangeHouse> exchangeHousesList) {
            this.exchangeHousesList = exchangeHousesList;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Second getter for isNewRecord; it always returns the same value as isNewRecord().
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        /**
         * Writes the same field as setNewRecord, so whichever of the two is called last decides
         * the value.
         */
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
         * sn is a separate String from id; nothing in this class derives one from the other.
         */
        private String sn;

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

        public OfficeBean getOffice() {
            return office;
        }

        public void setOffice(OfficeBean office) {
            this.office = office;
        }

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

        public String getDistributorPayPoint() {
            return distributorPayPoint;
        }

        public void setDistributorPayPoint(String distributorPayPoint) {
            this.distributorPayPoint = distributorPayPoint;
        }

        public String getDistributorPayTotal() {
            return distributorPayTotal;
        }

        public void setDistributorPayTotal(String distributorPayTotal) {
            this.distributorPayTotal = distributorPayTotal;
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

        /**
         * isSame, isDealBill, cancelFlag and saveFlag hold flags as Strings, so tests must compare
         * text rather than treat them as booleans, and null must be handled.
         */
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

        public String getAllocationsJson() {
            return allocationsJson;
        }

        public void setAllocationsJson(String allocationsJson) {
            this.allocationsJson = allocationsJson;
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

        public String getCustomerTypeLabel() {
            return customerTypeLabel;
        }

        public void setCustomerTypeLabel(String customerTypeLabel) {
            this.customerTypeLabel = customerTypeLabel;
        }

        public String getOtherPhoto() {
            return otherPhoto;
        }

        public void setOtherPhoto(String otherPhoto) {
            this.otherPhoto = otherPhoto;
        }

        public String getReturnNote() {
            return returnNote;
        }

        public void setReturnNote(String returnNote) {
            this.returnNote = returnNote;
        }

        public String getRefuseNote() {
            return refuseNote;
        }

        public void setRefuseNote(String refuseNote) {
            this.refuseNote = refuseNote;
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
    }

    /**
     * One house exchange entry: the new houseNo, area, unitPrice and totalPrice, a matching old*
     * field for each, plus enclosure, remarks, creator and creation date. Java serialization
     * writes every non-transient field, so createBy's type must also be Serializable or
     * writeObject throws NotSerializableException. No serialVersionUID is declared, so the JVM
     * computes one from the class shape; adding or removing a field makes older serialized copies
     * fail to read back with InvalidClassException.
     */
    public static class ExChangeHouse implements Serializable {

        private String houseNo;
        private String area;
        private String unitPrice;
        private String totalPrice;
        private String enclosure;
        private String remarks;
        private SerializableCreateByBean createBy;
        private String createDate;
        /**
         * Each old* field pairs with the same-named field without the prefix. The class never
         * compares the pairs, so working out what changed is left to the caller.
         */
        private String oldHouseNo;
        private String oldArea;
        private String oldUnitPrice;
        private String oldTotalPrice;

        public String getOldHouseNo() {
            return oldHouseNo;
        }

        public void setOldHouseNo(String oldHouseNo) {
            this.oldHouseNo = oldHouseNo;
        }

        public String getOldArea() {
            return oldArea;
        }

        public void setOldArea(String oldArea) {
            this.oldArea = oldArea;
        }

        public String getOldUnitPrice() {
            return oldUnitPrice;
        }

        public void setOldUnitPrice(String oldUnitPrice) {
            this.oldUnitPrice = oldUnitPrice;
        }

        public String getOldTotalPrice() {
            return oldTotalPrice;
        }

        public void setOldTotalPrice(String oldTotalPrice) {
            this.oldTotalPrice = oldTotalPrice;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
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

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getEnclosure() {
            return enclosure;
        }

        public void setEnclosure(String enclosure) {
            this.enclosure = enclosure;
        }

        public SerializableCreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(SerializableCreateByBean createBy) {
            this.createBy = createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }

    /**
     * One record of a responsible-person change: who made it, when, and a detailValue string. It
     * is Serializable with no declared serialVersionUID, so the same rules as ExChangeHouse apply
     * to field changes and to the type of createBy.
     */
    public static class ChangeCreateUserRecordBean implements Serializable{
        /**
         * createBy : {"familyAffiliation": "",
         * "companyAffiliation": "",
         * "departmentAffiliation": ''
         * ,"id": '118'}
         * detailValue
         * createDate : 2017-12-06 22:40:00
         */

        private SerializableCreateByBean createBy;

        /**
         * Stored as text in the date-time form shown in the sample; parsing it into a date is left
         * to callers.
         */
        private String createDate;

        /**
         * The sample lists this key without a value, so this class fixes no format for it.
         */
        private String detailValue;

        public String getDetailValue() {
            return detailValue;
        }

        public void setDetailValue(String detailValue) {
            this.detailValue = detailValue;
        }

        public SerializableCreateByBean getCreateBy() {
            return createBy;
        }

        public void setCreateBy(SerializableCreateByBean createBy) {
            this.createBy = createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
    }
}
