/*
 * Holds a nested tree of mutable getter-and-setter objects. The outer bean carries one DataBean,
 * which pairs a DistributorBillsBean with a task list. That bill owns its item rows and a register
 * record; the register holds receipt rows and a BillsBean, and each item can point to a
 * SaleUnitBean. Every method only reads or stores a field, so the types share no state beyond the
 * references they hold and need no call order. Numbers, dates and many flags are kept as text, and
 * nothing here parses, checks, totals or cross-checks them.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree; it adds only the data reference to what BaseBean supplies. A new instance has
 * data null until setData is called, so readers must check getData() before walking down to the
 * bill or the task list.
 */
public class DistributionLoanCommDetailBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the reference as given; later changes to the passed DataBean are seen through
     * getData().
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a DistributionLoanCommDetailBean instance and
     * keeps no link back to its holder. Both fields start null, so an absent bill and an empty
     * task list are different states a caller may need to tell apart.
     */
    public static class DataBean {

        private DistributorBillsBean distributorBills;
        /**
         * Declared as the List interface, so any List implementation can be set, unlike the bill's
         * items, which must be an ArrayList. getTaskList hands back this same object, so edits by
         * the caller change this bean.
         */
        private List<TaskBean> taskList;

        public DistributorBillsBean getDistributorBills() {
            return distributorBills;
        }

        public void setDistributorBills(DistributorBillsBean distributorBills) {
            this.distributorBills = distributorBills;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskBean> taskList) {
            this.taskList = taskList;
        }
    }

    /**
     * Bill header plus its item rows and register record. Amounts such as preMoney and putOutMoney
     * are Strings here and also exist on each ItemsBean. Nothing in this class sums the items or
     * keeps the header figures in step with them, so code that changes one side must update the
     * other itself.
     */
    public static class DistributorBillsBean {

        private CreateByBean createBy;
        /**
         * Dates are plain text. Comparing two of them with String.compareTo orders them correctly
         * only if both use the same fixed-width format, and nothing here enforces one.
         */
        private String createDate;
        private String updateDate;
        private ActBean act;
        private String id;
        /**
         * Primitive flags default to false, so an instance built without calling setIsNewRecord or
         * setIsCompanyQuery reports false rather than unknown.
         */
        private boolean isNewRecord;
        private boolean isCompanyQuery;
        private String type;
        private String preMoney;
        private String putOutMoney;
        /**
         * notifyTimes is text, not a count. A caller wanting a number must parse it and handle
         * null or non-numeric values, since Integer.parseInt throws NumberFormatException on both.
         */
        private String notifyTimes;
        private String payeeName;
        private String bank;
        private String bankNum;
        private String bankBranch;
        private String remarks;
        private String procInsId;
        private String status;
        /**
         * Unlike the boolean isNewRecord and isCompanyQuery, this flag is a String, so it is
         * tested by comparing text, and null is a possible third state.
         */
        private String isSupplement;
        private String applyDate;
        private String distributorName;
        private String distributorBank;
        private String distributorBankNo;
        private String distributorBranch;
        private String distributorCode;
        private String distributorBrokernPhone;
        private String companyId;
        private DistributorBillsRegisterBean distributorBillsRegister;
        private ContactBean contact;
        private String unitId;
        private String distributorId;
        /**
         * Typed as ArrayList, so setItems rejects other List implementations at compile time.
         */
        private ArrayList<ItemsBean> items;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The getter repeats the Is prefix. JavaBeans introspection maps isIsCompanyQuery and
         * setIsCompanyQuery to a property named isCompanyQuery, which matches the field name.
         * Renaming either method changes that property name for tools that rely on bean
         * introspection.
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

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getDistributorId() {
            return distributorId;
        }

        public void setDistributorId(String distributorId) {
            this.distributorId = distributorId;
        }

        public String getUnitId() {
            return unitId;
        }

        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }

        public String getPreMoney() {
            return preMoney;
        }

        public void setPreMoney(String preMoney) {
            this.preMoney = preMoney;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getPutOutMoney() {
            return putOutMoney;
        }

        public void setPutOutMoney(String putOutMoney) {
            this.putOutMoney = putOutMoney;
        }

        public String getNotifyTimes() {
            return notifyTimes;
        }

        public void setNotifyTimes(String notifyTimes) {
            this.notifyTimes = notifyTimes;
        }

        public String getPayeeName() {
            return payeeName;
        }

        public void setPayeeName(String payeeName) {
            this.payeeName = payeeName;
        }

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getBankNum() {
            return bankNum;
        }

        public void setBankNum(String bankNum) {
            this.bankNum = bankNum;
        }

        public String getBankBranch() {
            return bankBranch;
        }

        public void setBankBranch(String bankBranch) {
            this.bankBranch = bankBranch;
        }

        public ContactBean getContact() {
            return contact;
        }

        public void setContact(ContactBean contact) {
            this.contact = contact;
        }

        public String getIsSupplement() {
            return isSupplement;
        }

        public void setIsSupplement(String isSupplement) {
            this.isSupplement = isSupplement;
        }

        public String getApplyDate() {
            return applyDate;
        }

        public void setApplyDate(String applyDate) {
            this.applyDate = applyDate;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public void setDistributorName(String distributorName) {
            this.distributorName = distributorName;
        }

        public String getDistributorBank() {
            return distributorBank;
        }

        public void setDistributorBank(String distributorBank) {
            this.distributorBank = distributorBank;
        }

        public String getDistributorBankNo() {
            return distributorBankNo;
        }

        public void setDistributorBankNo(String distributorBankNo) {
            this.distributorBankNo = distributorBankNo;
        }

        public String getDistributorBranch() {
            return distributorBranch;
        }

        public void setDistributorBranch(String distributorBranch) {
            this.distributorBranch = distributorBranch;
        }

        public String getDistributorCode() {
            return distributorCode;
        }

        public void setDistributorCode(String distributorCode) {
            this.distributorCode = distributorCode;
        }

        public String getDistributorBrokernPhone() {
            return distributorBrokernPhone;
        }

        public void setDistributorBrokernPhone(String distributorBrokernPhone) {
            this.distributorBrokernPhone = distributorBrokernPhone;
        }

        public DistributorBillsRegisterBean getDistributorBillsRegister() {
            return distributorBillsRegister;
        }

        public void setDistributorBillsRegister(DistributorBillsRegisterBean distributorBillsRegister) {
            this.distributorBillsRegister = distributorBillsRegister;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }


        /**
         * Returns the stored list itself, which may be null. Code that iterates it must check for
         * null first, and removing rows through it changes this bill directly.
         */
        public ArrayList<ItemsBean> getItems() {
            return items;
        }

        public void setItems(ArrayList<ItemsBean> items) {
            this.items = items;
        }


    }

    /**
     * One row of the bill. It repeats preMoney, putOutMoney and status from the header as
     * independent fields, and carries billsId and dealId as bare text ids. No code here checks
     * that billsId matches the id of the DistributorBillsBean holding this row.
     */
    public static class ItemsBean {
        private String id;
        private boolean isNewRecord;
        private boolean isCompanyQuery;
        private String billsId;
        private String dealId;
        private String houseNo;
        /**
         * Every money value on the row is a String. For example, to add a distributorReward of
         * "1200.50" to a distributorPayMoney of "300", a caller parses both, for instance with
         * BigDecimal to keep the decimals exact, and gets 1500.50. A null or blank field makes the
         * BigDecimal constructor throw.
         */
        private String distributorReward;
        private String distributorPayMoney;
        private String distriBackPrice;
        private String dealSn;
        private String preMoney;
        private String putOutMoney;
        private String status;
        private SaleUnitBean saleUnit;
        /**
         * hasNotifyMoney, hasRegisterMoney and waitNotifyMoney are stored separately, and nothing
         * derives waitNotifyMoney from the other two. When one is edited, the caller must
         * recompute the others.
         */
        private String hasNotifyMoney;
        private String hasRegisterMoney;
        private String waitNotifyMoney;
        private String saleDealPutOutMoney;
        private String unitName;
        private String customerName;
        /**
         * customerPhone and customerPhoneHide are filled independently; setting one does not
         * change the other.
         */
        private String customerPhone;
        private String fullName;
        /**
         * dealSnFlag is a separate primitive, false by default, and is not computed from whether
         * dealSn is set.
         */
        private boolean dealSnFlag;
        private String customerPhoneHide;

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

        public String getBillsId() {
            return billsId;
        }

        public void setBillsId(String billsId) {
            this.billsId = billsId;
        }

        public String getDealId() {
            return dealId;
        }

        public void setDealId(String dealId) {
            this.dealId = dealId;
        }

        public String getPreMoney() {
            return preMoney;
        }

        public void setPreMoney(String preMoney) {
            this.preMoney = preMoney;
        }

        public String getPutOutMoney() {
            return putOutMoney;
        }

        public void setPutOutMoney(String putOutMoney) {
            this.putOutMoney = putOutMoney;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public SaleUnitBean getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(SaleUnitBean saleUnit) {
            this.saleUnit = saleUnit;
        }

        public String getDistributorReward() {
            return distributorReward;
        }

        public void setDistributorReward(String distributorReward) {
            this.distributorReward = distributorReward;
        }

        public String getDistributorPayMoney() {
            return distributorPayMoney;
        }

        public void setDistributorPayMoney(String distributorPayMoney) {
            this.distributorPayMoney = distributorPayMoney;
        }

        public String getDistriBackPrice() {
            return distriBackPrice;
        }

        public void setDistriBackPrice(String distriBackPrice) {
            this.distriBackPrice = distriBackPrice;
        }

        public String getDealSn() {
            return dealSn;
        }

        public void setDealSn(String dealSn) {
            this.dealSn = dealSn;
        }

        public String getHasNotifyMoney() {
            return hasNotifyMoney;
        }

        public void setHasNotifyMoney(String hasNotifyMoney) {
            this.hasNotifyMoney = hasNotifyMoney;
        }

        public String getHasRegisterMoney() {
            return hasRegisterMoney;
        }

        public void setHasRegisterMoney(String hasRegisterMoney) {
            this.hasRegisterMoney = hasRegisterMoney;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getWaitNotifyMoney() {
            return waitNotifyMoney;
        }

        public void setWaitNotifyMoney(String waitNotifyMoney) {
            this.waitNotifyMoney = waitNotifyMoney;
        }

        public String getSaleDealPutOutMoney() {
            return saleDealPutOutMoney;
        }

        public void setSaleDealPutOutMoney(String saleDealPutOutMoney) {
            this.saleDealPutOutMoney = saleDealPutOutMoney;
        }

        public boolean isDealSnFlag() {
            return dealSnFlag;
        }

        public void setDealSnFlag(boolean dealSnFlag) {
            this.dealSnFlag = dealSnFlag;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getCustomerPhoneHide() {
            return customerPhoneHide;
        }

        public void setCustomerPhoneHide(String customerPhoneHide) {
            this.customerPhoneHide = customerPhoneHide;
        }
    }

    /**
     * The static-access suppression only silences a compiler warning and changes nothing at run
     * time. This register record links to a BillsBean, not back to the enclosing
     * DistributorBillsBean type.
     */
    @SuppressWarnings("static-access")
    public static class DistributorBillsRegisterBean {
        private String id;
        private CreateByBean createBy;
        private String createDate;
        private String updateDate;
        private ActBean act;
        private boolean isNewRecord;
        private boolean isCompanyQuery;
        /**
         * Two receipt lists sit side by side: receiptDetailList is typed to ReceiptDetailListBean
         * while rDetailList is List<?>. They are set separately, and nothing copies one into the
         * other.
         */
        private ArrayList<ReceiptDetailListBean> receiptDetailList;
        /**
         * totalAmount is not computed from the receipt rows. With rows whose amounts are "100" and
         * "250.5", it keeps whatever was set, and a caller needing 350.5 must sum the parsed
         * amounts itself.
         */
        private String totalAmount; // 金额合计
        private String remarks;
        /**
         * Each path field is a single String. Nothing here splits, joins or checks them, so the
         * format is decided by whoever fills them.
         */
        private String attachedPath;
        private String applyPath;
        private String reportPath;
        private String dealConfirmPath; // 成交确认单
        private String credentials; // 证照
        private String permitPath;
        private String detailsPath;
        private BillsBean bills;
        private String status;
        private String receiptPoint;
        private String refuseRemarks; // 不通过意见
        /**
         * List<?> accepts lists of any element type but gives readers only Object. Casting
         * elements depends on what the filler put in, and a wrong cast fails with
         * ClassCastException where the element is used.
         */
        private List<?> rDetailList;
        private String openingPermitPath; // 开业许可证
        private String orgRecordCertificatePath; // 组织备案证明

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

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public BillsBean getBills() {
            return bills;
        }

        public void setBills(BillsBean bills) {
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

        public String getReceiptPoint() {
            return receiptPoint;
        }

        public void setReceiptPoint(String receiptPoint) {
            this.receiptPoint = receiptPoint;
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

        public ArrayList<ReceiptDetailListBean> getReceiptDetailList() {
            return receiptDetailList;
        }

        public void setReceiptDetailList(ArrayList<ReceiptDetailListBean> receiptDetailList) {
            this.receiptDetailList = receiptDetailList;
        }

        /**
         * Bean introspection leaves a name unchanged when its first two letters are capitals, so
         * this getter pair defines a property RDetailList, not rDetailList. Tools matching by
         * field name and tools using bean properties therefore see different names.
         */
        public List<?> getRDetailList() {
            return rDetailList;
        }

        public void setRDetailList(List<?> rDetailList) {
            this.rDetailList = rDetailList;
        }
    }

    /**
     * A small reference object: only an id, the two default-false flags and an ActBean, with none
     * of the header's money or distributor fields.
     */
    @SuppressWarnings("static-access")
    public static class BillsBean {
        private String id;
        private boolean isNewRecord;
        private boolean isCompanyQuery;
        private ActBean act;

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

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }
    }

    /**
     * The only nested type here declaring Serializable; its enclosing beans do not. Writing a
     * DistributorBillsRegisterBean with ObjectOutputStream therefore throws
     * NotSerializableException, while a receipt row on its own can be written.
     */
    public static class ReceiptDetailListBean implements Serializable {
        /**
         * amount, code and number are all text. amount is the value a caller parses and sums to
         * compare against the register's totalAmount.
         */
        private String amount;
        private String code;
        private String number;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }

    /**
     * The sale unit attached to an item row. Scalar settings are Strings and the nine list fields
     * are List<?>, so their element types are not fixed by this class. Each list starts null, and
     * an empty list set by a filler differs from an absent one.
     */
    public static class SaleUnitBean {
        private String id;
        private boolean isNewRecord;
        private boolean isCompanyQuery;
        private ActBean act;
        private String name;
        private String timeLabel;
        private String selectNum;
        private String waitAssignment;
        /**
         * cooperationEndMillis is text. Using it as a number needs Long.parseLong, which throws
         * NumberFormatException for null or non-digit text; for example, "90000" parses to the
         * long 90000.
         */
        private String cooperationEndMillis;
        /**
         * totalPriceTem and houseNumTem are single values stored apart from pointTotalPriceList
         * and pointHouseNumList; setting one does not update the other.
         */
        private String totalPriceTem;
        private String houseNumTem;
        private List<?> bindRoleAndPointList;
        private List<?> basicPointList;
        private List<?> internalPointList;
        private List<?> foreignPointList;
        private List<?> servicePointList;
        private List<?> bindSaleUnitTypeList;
        private List<?> showBasicPointList;
        private List<?> pointTotalPriceList;
        private List<?> pointHouseNumList;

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

        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTimeLabel() {
            return timeLabel;
        }

        public void setTimeLabel(String timeLabel) {
            this.timeLabel = timeLabel;
        }

        public String getSelectNum() {
            return selectNum;
        }

        public void setSelectNum(String selectNum) {
            this.selectNum = selectNum;
        }

        public String getWaitAssignment() {
            return waitAssignment;
        }

        public void setWaitAssignment(String waitAssignment) {
            this.waitAssignment = waitAssignment;
        }

        public String getCooperationEndMillis() {
            return cooperationEndMillis;
        }

        public void setCooperationEndMillis(String cooperationEndMillis) {
            this.cooperationEndMillis = cooperationEndMillis;
        }

        public String getTotalPriceTem() {
            return totalPriceTem;
        }

        public void setTotalPriceTem(String totalPriceTem) {
            this.totalPriceTem = totalPriceTem;
        }

        public String getHouseNumTem() {
            return houseNumTem;
        }

        public void setHouseNumTem(String houseNumTem) {
            this.houseNumTem = houseNumTem;
        }

        public List<?> getBindRoleAndPointList() {
            return bindRoleAndPointList;
        }

        public void setBindRoleAndPointList(List<?> bindRoleAndPointList) {
            this.bindRoleAndPointList = bindRoleAndPointList;
        }

        public List<?> getBasicPointList() {
            return basicPointList;
        }

        public void setBasicPointList(List<?> basicPointList) {
            this.basicPointList = basicPointList;
        }

        public List<?> getInternalPointList() {
            return internalPointList;
        }

        public void setInternalPointList(List<?> internalPointList) {
            this.internalPointList = internalPointList;
        }

        public List<?> getForeignPointList() {
            return foreignPointList;
        }

        public void setForeignPointList(List<?> foreignPointList) {
            this.foreignPointList = foreignPointList;
        }

        public List<?> getServicePointList() {
            return servicePointList;
        }

        public void setServicePointList(List<?> servicePointList) {
            this.servicePointList = servicePointList;
        }

        public List<?> getBindSaleUnitTypeList() {
            return bindSaleUnitTypeList;
        }

        public void setBindSaleUnitTypeList(List<?> bindSaleUnitTypeList) {
            this.bindSaleUnitTypeList = bindSaleUnitTypeList;
        }

        public List<?> getShowBasicPointList() {
            return showBasicPointList;
        }

        public void setShowBasicPointList(List<?> showBasicPointList) {
            this.showBasicPointList = showBasicPointList;
        }

        public List<?> getPointTotalPriceList() {
            return pointTotalPriceList;
        }

        public void setPointTotalPriceList(List<?> pointTotalPriceList) {
            this.pointTotalPriceList = pointTotalPriceList;
        }

        public List<?> getPointHouseNumList() {
            return pointHouseNumList;
        }

        /**
         * Like every list setter here, this stores the caller's reference, so later changes to
         * that list show up through getPointHouseNumList.
         */
        public void setPointHouseNumList(List<?> pointHouseNumList) {
            this.pointHouseNumList = pointHouseNumList;
        }
    }
}
