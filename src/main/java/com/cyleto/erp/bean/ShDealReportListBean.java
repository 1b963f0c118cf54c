/*
 * Holds a deal report list result as plain mutable objects with no logic of their own. The outer
 * bean carries one DataBean, which holds an office id, a master flag, one StatisticsBean and a
 * list of ListBean rows. StatisticsBean and each ListBean can each point at a ReportBean, which
 * carries the fullest set of deal fields. Each field is read and written only through a getter and
 * setter pair that returns or overwrites it directly, with no conversion, checking or copying. No
 * call order is required: unset object fields stay null and unset booleans stay false.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ShDealReportListBean extends BaseListBean {


    /**
     * Declared here on top of the BaseListBean parent. It stays null until setData runs, so a
     * caller reading getData().getList() must check both levels for null.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being a static nested class, it can be built with new ShDealReportListBean.DataBean()
     * without an enclosing instance. It keeps the single statistics block and the row list
     * together under data.
     */
    public static class DataBean {

        private String officeId;
        private boolean isMaster;
        private StatisticsBean statistics;
        /**
         * Rows of the report, held as the very list passed to setList rather than a copy, so later
         * changes through either reference show through the other. A null list throws
         * NullPointerException when iterated, while an empty list simply yields no rows.
         */
        private List<ListBean> list;

        public String getOfficeId() {
            return officeId;
        }

        public void setOfficeId(String officeId) {
            this.officeId = officeId;
        }

        /**
         * Under JavaBeans naming, the getter isIsMaster and the setter setIsMaster describe a
         * property called isMaster, matching the field. Renaming the accessors to isMaster and
         * setMaster would change the derived property name to master.
         */
        public boolean isIsMaster() {
            return isMaster;
        }

        public void setIsMaster(boolean isMaster) {
            this.isMaster = isMaster;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * Summary block for one report. Besides its own ReportBean, it repeats several names also held
     * on ReportBean, such as dealPrice, expectBrokerage and cutPayBrokerage. These are separate
     * fields, so setting one here leaves the report's value unchanged, and the two can disagree.
     */
    public static class StatisticsBean {

        private boolean isNewRecord;
        private boolean isCompanyQuery;
        /**
         * Same ActBean type as ReportBean.act, but the two references are set independently of
         * each other.
         */
        private ActBean act;
        private ReportBean report;
        /**
         * laReceipt and buReceipt hold ResultReceiptBean objects, while ReportBean keeps only the
         * Strings laReceiptId and buReceiptId. Nothing in these classes links an id to its object,
         * so a caller needing both must match them itself.
         */
        private ResultReceiptBean laReceipt;
        private ResultReceiptBean buReceipt;
        /**
         * Amounts here are Strings, so no parsing, rounding or arithmetic happens in this class,
         * and a value such as "1200.50" comes back exactly as set. Adding laBrokerage to
         * buBrokerage needs an explicit conversion such as new BigDecimal(s), which throws
         * NumberFormatException on non-numeric text.
         */
        private String reBrokerage;
        private String laBrokerage;
        private String buBrokerage;
        private String dealPrice;
        private String shoutBrokerage;
        private String expectBrokerage;
        private String cutPayBrokerage;
        private String convertDealPrice;
        private String receiptReason;
        /**
         * The wildcard List<?> leaves the element type open. Elements read through these getters
         * come back as Object and need a cast, and the compiler rejects adding anything but null
         * through such a reference.
         */
        private List<?> allocationList;
        private List<?> otherAllocationList;
        private List<?> updateContents;
        private List<?> phoneList;
        private List<?> perfs;

        /**
         * Accessors here are not in field order. Each one returns the field's current reference,
         * which is null until its setter has run.
         */
        public List<?> getPhoneList() {
            return phoneList;
        }

        public void setPhoneList(List<?> phoneList) {
            this.phoneList = phoneList;
        }

        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Same doubled prefix as DataBean.isIsMaster, giving the property name isNewRecord. A
         * newly constructed bean reports false.
         */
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

        public ReportBean getReport() {
            return report;
        }

        public void setReport(ReportBean report) {
            this.report = report;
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

        public String getReBrokerage() {
            return reBrokerage;
        }

        public void setReBrokerage(String reBrokerage) {
            this.reBrokerage = reBrokerage;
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

        public String getDealPrice() {
            return dealPrice;
        }

        public void setDealPrice(String dealPrice) {
            this.dealPrice = dealPrice;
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

        public List<?> getPerfs() {
            return perfs;
        }

        public void setPerfs(List<?> perfs) {
            this.perfs = perfs;
        }
    }


    /**
     * One row of the DataBean list, flatter than ReportBean. It carries a subset of deal fields
     * directly, plus an optional nested ReportBean. It also adds createDate, updateDate, sn,
     * companyId, fullName and houseNo, none of which ReportBean has.
     */
    public static class ListBean {

        private String id;
        private boolean isNewRecord;
        /**
         * Dates are plain Strings with no format enforced, so sorting rows by them is only string
         * ordering unless the caller parses them first.
         */
        private String createDate;
        private String updateDate;
        private String sn;
        private String companyId;
        private boolean isCompanyQuery;
        /**
         * dealType, dealDate, expectBrokerage and both users appear under the same names on the
         * nested report, but they are independent fields. When both are set, a caller must choose
         * which one to read.
         */
        private ReportBean report;
        private String dealType;
        private String reBrokerage;
        private String dealDate;
        private String fullName;
        /**
         * dealUser and signUser share the UserBean type but are separate references. Passing the
         * same object to both setters makes them aliases, so a change made through one getter
         * shows through the other.
         */
        private UserBean dealUser;
        private UserBean signUser;
        /**
         * Kept beside the raw dealType but never derived from it here. The two are set separately
         * and can disagree.
         */
        private String dealTypeLabel;
        private String expectBrokerage;
        private String houseNo;
        /**
         * Same wildcard lists as on StatisticsBean, each stored as the caller's own list
         * reference.
         */
        private List<?> phoneList;
        private List<?> perfs;

        /**
         * Plain accessor, like every one below it: no trimming, validation or defaulting, so an id
         * that was never set stays null.
         */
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

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public ReportBean getReport() {
            return report;
        }

        public void setReport(ReportBean report) {
            this.report = report;
        }

        public String getDealType() {
            return dealType;
        }

        public void setDealType(String dealType) {
            this.dealType = dealType;
        }

        public String getReBrokerage() {
            return reBrokerage;
        }

        public void setReBrokerage(String reBrokerage) {
            this.reBrokerage = reBrokerage;
        }

        public String getDealDate() {
            return dealDate;
        }

        public void setDealDate(String dealDate) {
            this.dealDate = dealDate;
        }

        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getExpectBrokerage() {
            return expectBrokerage;
        }

        public void setExpectBrokerage(String expectBrokerage) {
            this.expectBrokerage = expectBrokerage;
        }

        public UserBean getDealUser() {
            return dealUser;
        }

        public void setDealUser(UserBean dealUser) {
            this.dealUser = dealUser;
        }

        public UserBean getSignUser() {
            return signUser;
        }

        public void setSignUser(UserBean signUser) {
            this.signUser = signUser;
        }

        public String getDealTypeLabel() {
            return dealTypeLabel;
        }

        public void setDealTypeLabel(String dealTypeLabel) {
            this.dealTypeLabel = dealTypeLabel;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public List<?> getPhoneList() {
            return phoneList;
        }

        public void setPhoneList(List<?> phoneList) {
            this.phoneList = phoneList;
        }

        public List<?> getPerfs() {
            return perfs;
        }

        public void setPerfs(List<?> perfs) {
            this.perfs = perfs;
        }
    }


    /**
     * Fullest deal record, typed for both StatisticsBean.report and ListBean.report. If one
     * instance is set on both, an edit made through either owner is visible through the other.
     */
    public static class ReportBean {

        private String id;
        private boolean isNewRecord;
        private boolean isCompanyQuery;
        private ActBean act;
        /**
         * processInstanceId and contractSn are Strings held exactly as given. Nothing here checks
         * their form or uniqueness.
         */
        private String processInstanceId;
        private String contractSn;
        /**
         * house is the only HouseBean reference in these classes. houseName, houseSn and
         * convertHouseName are separate Strings kept beside it and are never read from it.
         */
        private HouseBean house;
        private String dealType;
        private String dealDate;
        private String payType;
        private UserBean dealUser;
        private String laName;
        private String houseName;
        private String houseSn;
        private String dealPrice;
        private String area;
        private String buName;
        /**
         * status and statusLabel are stored independently, as dealType and dealTypeLabel are on
         * ListBean, so setting status does not refresh the label.
         */
        private String status;
        private String statusLabel;
        private String laReceiptId;
        private String buReceiptId;
        private UserBean signUser;
        private String shoutBrokerage;
        private String expectBrokerage;
        private String exprotPayType;
        /**
         * convertDealPrice sits beside dealPrice with no link in code. Each is set and read on its
         * own.
         */
        private String convertDealPrice;
        private String convertHouseName;
        private String receiptReason;
        private String cutPayBrokerage;
        private List<?> allocationList;
        private List<?> otherAllocationList;
        private List<?> updateContents;

        /**
         * Accessor order differs from field order here. A newly added field stays invisible to
         * getter-based readers until it gets its own getter and setter pair.
         */
        public String getCutPayBrokerage() {
            return cutPayBrokerage;
        }

        public void setCutPayBrokerage(String cutPayBrokerage) {
            this.cutPayBrokerage = cutPayBrokerage;
        }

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

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public void setProcessInstanceId(String processInstanceId) {
            this.processInstanceId = processInstanceId;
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

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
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

        public String getBuName() {
            return buName;
        }

        public void setBuName(String buName) {
            this.buName = buName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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
         * exprotPayType uses this spelling in the field and in both accessors, so the bean
         * property is exprotPayType. Changing the getter's spelling without the setter's would
         * split it into one read-only and one write-only property.
         */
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

        public String getConvertHouseName() {
            return convertHouseName;
        }

        public void setConvertHouseName(String convertHouseName) {
            this.convertHouseName = convertHouseName;
        }

        public String getReceiptReason() {
            return receiptReason;
        }

        public void setReceiptReason(String receiptReason) {
            this.receiptReason = receiptReason;
        }

        /**
         * These lists share their names with the lists on StatisticsBean, but they are separate
         * references unless a caller passes the same list to both setters.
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

        /**
         * Returns whatever was last given to setStatusLabel. It stays null even when status is
         * set, since nothing here fills the label from status.
         */
        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }
    }

}
