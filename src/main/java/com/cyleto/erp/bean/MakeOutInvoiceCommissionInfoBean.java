/*
 * Holds a response payload in memory as a tree of mutable objects. The outer bean wraps one
 * DataBean, and each DataBean can point at one DealBean for its deal. No method here computes,
 * validates, converts or copies anything, so a get returns exactly what the matching set stored.
 * Amounts, ratios, points, dates and most flags are kept as String, so parsing and arithmetic
 * belong to the code that reads them. Calls need no fixed order: a getter that runs before its
 * setter returns the field's default, which is null for objects, Strings and lists and false for
 * primitive booleans.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds a single data slot on top of BaseBean; nothing in this class reads or changes what BaseBean
 * declares.
 */
public class MakeOutInvoiceCommissionInfoBean extends BaseBean {

    /**
     * Null until setData is called. getData never creates a DataBean on demand, so a chain such as
     * getData().getDeal() must handle a null at either step.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference itself. Later changes made through that same DataBean object are
     * visible through getData, because no copy is taken.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, this class can be instantiated without an enclosing outer object, for example
     * new MakeOutInvoiceCommissionInfoBean.DataBean(); a non-static inner class would need an
     * outer instance first.
     */
    public static class DataBean {
        /**
         * The identifier is kept as plain text with no format check, so null and an empty string
         * are both accepted and returned as given.
         */
        private String id;
        /**
         * Primitive booleans default to false. An instance whose setter was never called therefore
         * looks the same as one explicitly set to false, unlike the String flags further down,
         * which can also be null.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;

        /**
         * Only holds a CreateByBean reference; this class neither builds nor inspects it, and
         * getCreateBy returns the very object that was set.
         */
        private CreateByBean createBy;
        /**
         * Dates are kept as text and never parsed, so any format the source supplies is preserved.
         * Comparing two of these Strings orders them character by character, not by time.
         */
        private String createDate;
        private String updateDate;
        /**
         * Kept as text like the other identifiers, with no link checked against any other field.
         */
        private String companyId;

        /**
         * Points to a separate DealBean. Many money and flag fields below share names with
         * DealBean fields, but the two copies are independent and nothing here keeps them in step.
         * Setting receiveMoney on this DataBean leaves deal.getReceiveMoney() unchanged.
         */
        private DealBean deal;
        /**
         * Amounts are held as text: storing "1200.50" returns exactly "1200.50", with no rounding
         * or scale applied. A caller that needs arithmetic must parse the value and decide how to
         * treat null or an empty string.
         */
        private String receiveMoney;
        /**
         * The ratio is stored beside receiveMoney but never derived from it or checked against it,
         * so the two can disagree if they are set separately.
         */
        private String receiveRatio;
        /**
         * basicPoint and basicMoney are independent; no method here computes the money from the
         * point or from any price.
         */
        private String basicPoint;
        private String basicMoney;
        /**
         * addMoney and addPoint follow the same rule as the basic pair: each keeps only what its
         * own setter stored.
         */
        private String addMoney;
        private String addPoint;
        /**
         * dealPremium and preDealPremium are separate values; neither is updated when the other
         * changes.
         */
        private String dealPremium;
        private String preDealPremium;
        /**
         * Free text, stored and returned unchanged.
         */
        private String discountNote;
        /**
         * status, ostatus and statusStr are three separate Strings. None is derived from another
         * here, so updating status does not refresh statusStr.
         */
        private String status;
        /**
         * Despite the is-prefix this is a String, not a boolean, so its accessor is getIsLowPoint.
         * Callers must compare its text rather than test it as true or false, and it can be null.
         */
        private String isLowPoint;
        private String ostatus;
        /**
         * The has-fields are text values, not booleans. They are null when unset, and this class
         * applies no mapping from their text to true or false.
         */
        private String hasCommissionTicket;
        private String hasPremiumTicket;
        private String hasServeTicket;
        private String hasRecPremium;
        /**
         * Stored as plain text; no subtraction from any amount is performed here.
         */
        private String deduct;
        private String hasDealPremium;
        private String invalidPremium;
        private String hasInvalidPremium;
        /**
         * The valid and invalid amounts and their has-counterparts are four independent fields. No
         * sum or difference between them is maintained by this class.
         */
        private String validDctMoney;
        private String invalidDctMoney;
        private String hasValidDctMoney;
        private String hasInvalidDctMoney;
        /**
         * Plain text value, kept apart from the valid and invalid amounts above.
         */
        private String notBackDct;
        private String hasHouseMoney;
        private String validRecMoney;
        private String shoutReceiveMoney;
        private String discountMoney;
        /**
         * The total fields are not computed from the per-item fields above; they hold only
         * whatever the source supplied.
         */
        private String totalValidDctMoney;
        private String hasTotalValidDctMoney;
        /**
         * Accessor names follow these field names letter for letter, as getTotalInvalidDetMoney
         * and getHasTotalInvalieDctMoney. Bean-style tools derive property names from accessors,
         * so renaming either side changes which property is read or written.
         */
        private String totalInvalidDetMoney;
        private String hasTotalInvalieDctMoney;
        private String totalPremium;
        private String statusStr;
        /**
         * With a wildcard element type, items can only be read back as Object, and nothing but
         * null can be added through this reference. Callers that need typed items must cast them.
         */
        private List<?> ticketList;
        /**
         * Same wildcard rules as ticketList; the two lists are held separately and never merged.
         */
        private List<?> ticketProccList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Under JavaBeans naming, this is-prefixed getter and setIsCompanyQuery together define a
         * property called isCompanyQuery, matching the field. The doubled prefix is what keeps
         * that name.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Follows the same naming pattern as isIsCompanyQuery, so the bean property is
         * isNewRecord.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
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

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        /**
         * Returns the stored DealBean itself, not a copy, so edits made through the result change
         * this DataBean's deal. Returns null when no deal was set.
         */
        public DealBean getDeal() {
            return deal;
        }

        /**
         * Keeps the caller's DealBean reference; setting null detaches the deal without any other
         * effect.
         */
        public void setDeal(DealBean deal) {
            this.deal = deal;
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

        public String getAddMoney() {
            return addMoney;
        }

        public void setAddMoney(String addMoney) {
            this.addMoney = addMoney;
        }

        public String getAddPoint() {
            return addPoint;
        }

        public void setAddPoint(String addPoint) {
            this.addPoint = addPoint;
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

        public String getDiscountNote() {
            return discountNote;
        }

        public void setDiscountNote(String discountNote) {
            this.discountNote = discountNote;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIsLowPoint() {
            return isLowPoint;
        }

        public void setIsLowPoint(String isLowPoint) {
            this.isLowPoint = isLowPoint;
        }

        public String getOstatus() {
            return ostatus;
        }

        public void setOstatus(String ostatus) {
            this.ostatus = ostatus;
        }

        public String getHasCommissionTicket() {
            return hasCommissionTicket;
        }

        public void setHasCommissionTicket(String hasCommissionTicket) {
            this.hasCommissionTicket = hasCommissionTicket;
        }

        public String getHasPremiumTicket() {
            return hasPremiumTicket;
        }

        public void setHasPremiumTicket(String hasPremiumTicket) {
            this.hasPremiumTicket = hasPremiumTicket;
        }

        public String getHasServeTicket() {
            return hasServeTicket;
        }

        public void setHasServeTicket(String hasServeTicket) {
            this.hasServeTicket = hasServeTicket;
        }

        public String getHasRecPremium() {
            return hasRecPremium;
        }

        public void setHasRecPremium(String hasRecPremium) {
            this.hasRecPremium = hasRecPremium;
        }

        public String getDeduct() {
            return deduct;
        }

        public void setDeduct(String deduct) {
            this.deduct = deduct;
        }

        public String getHasDealPremium() {
            return hasDealPremium;
        }

        public void setHasDealPremium(String hasDealPremium) {
            this.hasDealPremium = hasDealPremium;
        }

        public String getInvalidPremium() {
            return invalidPremium;
        }

        public void setInvalidPremium(String invalidPremium) {
            this.invalidPremium = invalidPremium;
        }

        public String getHasInvalidPremium() {
            return hasInvalidPremium;
        }

        public void setHasInvalidPremium(String hasInvalidPremium) {
            this.hasInvalidPremium = hasInvalidPremium;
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

        public String getHasValidDctMoney() {
            return hasValidDctMoney;
        }

        public void setHasValidDctMoney(String hasValidDctMoney) {
            this.hasValidDctMoney = hasValidDctMoney;
        }

        public String getHasInvalidDctMoney() {
            return hasInvalidDctMoney;
        }

        public void setHasInvalidDctMoney(String hasInvalidDctMoney) {
            this.hasInvalidDctMoney = hasInvalidDctMoney;
        }

        public String getNotBackDct() {
            return notBackDct;
        }

        public void setNotBackDct(String notBackDct) {
            this.notBackDct = notBackDct;
        }

        public String getHasHouseMoney() {
            return hasHouseMoney;
        }

        public void setHasHouseMoney(String hasHouseMoney) {
            this.hasHouseMoney = hasHouseMoney;
        }

        public String getValidRecMoney() {
            return validRecMoney;
        }

        public void setValidRecMoney(String validRecMoney) {
            this.validRecMoney = validRecMoney;
        }

        public String getShoutReceiveMoney() {
            return shoutReceiveMoney;
        }

        public void setShoutReceiveMoney(String shoutReceiveMoney) {
            this.shoutReceiveMoney = shoutReceiveMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getTotalValidDctMoney() {
            return totalValidDctMoney;
        }

        public void setTotalValidDctMoney(String totalValidDctMoney) {
            this.totalValidDctMoney = totalValidDctMoney;
        }

        public String getHasTotalValidDctMoney() {
            return hasTotalValidDctMoney;
        }

        public void setHasTotalValidDctMoney(String hasTotalValidDctMoney) {
            this.hasTotalValidDctMoney = hasTotalValidDctMoney;
        }

        public String getTotalInvalidDetMoney() {
            return totalInvalidDetMoney;
        }

        public void setTotalInvalidDetMoney(String totalInvalidDetMoney) {
            this.totalInvalidDetMoney = totalInvalidDetMoney;
        }

        public String getHasTotalInvalieDctMoney() {
            return hasTotalInvalieDctMoney;
        }

        public void setHasTotalInvalieDctMoney(String hasTotalInvalieDctMoney) {
            this.hasTotalInvalieDctMoney = hasTotalInvalieDctMoney;
        }

        public String getTotalPremium() {
            return totalPremium;
        }

        public void setTotalPremium(String totalPremium) {
            this.totalPremium = totalPremium;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        /**
         * Returns the stored list rather than a copy. A caller that clears it or adds to it alters
         * this bean's contents, and null comes back when the list was never set.
         */
        public List<?> getTicketList() {
            return ticketList;
        }

        /**
         * Keeps the caller's list reference, so later changes the caller makes to that list show
         * up here.
         */
        public void setTicketList(List<?> ticketList) {
            this.ticketList = ticketList;
        }

        public List<?> getTicketProccList() {
            return ticketProccList;
        }

        public void setTicketProccList(List<?> ticketProccList) {
            this.ticketProccList = ticketProccList;
        }

    }

    /**
     * Declared static beside DataBean rather than inside it, so it is reachable as
     * MakeOutInvoiceCommissionInfoBean.DealBean and can be created on its own. DataBean refers to
     * it only through its deal field.
     */
    public static class DealBean {
        private String id;
        /**
         * As in DataBean, these primitive booleans default to false and use the is-prefixed
         * accessor naming.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String remarks;
        private String sn;
        private String name;
        /**
         * Price kept as text; nothing here checks it against the money fields below.
         */
        private String totalPrice;
        private String houseNo;
        /**
         * Kept as text like the dates in DataBean, with no parsing or time zone handling.
         */
        private String dealDate;
        private String customerName;
        /**
         * customerMobile, customerMobileHide and buyerPhoneHide are three independent fields. No
         * masking is done in this class, so each Hide field holds only what was set on it.
         */
        private String customerMobile;
        /**
         * preReceiveMoney is separate from preReceivePoint and preMoney; none is computed from
         * another.
         */
        private String preReceiveMoney;
        private String shoutReceiveMoney;
        private String discountMoney;
        /**
         * distributorTotalMoney is not computed here from distributorPayMoney or
         * distributorReward. All three keep their own stored text.
         */
        private String distributorPayMoney;
        private String waitNotifyMoney;
        private String distributorTotalMoney;
        private String putOutMoney;
        private String hasRegisterMoney;
        private String addMoney;
        private String addPoint;
        private String validDctMoney;
        private String invalidDctMoney;
        private String dealPremium;
        private String preDealPremium;
        private String isLowPoint;
        private String receiveMoney;
        private String receiveRatio;
        private String hasHouseMoney;
        private String hasPremiumTicket;
        private String distriBackPrice;
        private String ticketMoney;
        private String statusLabel;
        private String customerTypeLabel;
        private String proName;
        /**
         * Every list in this block has a wildcard element type and is stored by reference. A list
         * that was never set stays null rather than empty, so iterating over one needs a null
         * check first.
         */
        private List<?> reportList;
        private List<?> allocationModels;
        private List<?> otherAllocationModels;
        private List<?> allocationList;
        private List<?> otherAllocationList;
        private List<?> saleRolesModel;
        private List<?> otherSaleRolesModel;
        private List<?> saleDealCustomerList;
        private List<?> saleDealDistributorList;
        private List<?> unitAscriptionAreaList;
        private List<?> saleUnitBasicPointList;
        private List<?> saleUnitInternalPointList;
        private List<?> saleUnitForeignPointList;
        /**
         * actReceiveMoney, receiveMoney and preReceiveMoney are independent amounts; the class
         * keeps no relation between them.
         */
        private String actReceiveMoney;
        private String returnedNotNotify;
        private String returnedNotputOut;
        /**
         * invalidPremium and realPremium are stored as given. realPremium is not computed from
         * dealPremium or invalidPremium here.
         */
        private String invalidPremium;
        private String realPremium;

        private String weakFullName;
        private String payTypeLabel;
        private String fullName;
        private String buyerPhoneHide;
        private String customerMobileHide;
        /**
         * Unlike the wildcard lists, this one is typed List<String>, so elements read back as
         * String without a cast. It is still held by reference and may be null.
         */
        private List<String> billsListStatus;

        /**
         * Declared after the lists, but it behaves like every other field; declaration order has
         * no effect on the accessors.
         */
        private String hasCommissionTicket;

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

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        /**
         * The accessor appears before its field's declaration. Java lets methods use a field
         * declared anywhere in the class body, so the position changes nothing.
         */
        public String getPreReceivePoint() {
            return preReceivePoint;
        }

        public void setPreReceivePoint(String preReceivePoint) {
            this.preReceivePoint = preReceivePoint;
        }

        /**
         * Exists only on DealBean; DataBean has no preReceivePoint.
         */
        private String preReceivePoint;

        public String getPreReceiveMoney() {
            return preReceiveMoney;
        }

        public void setPreReceiveMoney(String preReceiveMoney) {
            this.preReceiveMoney = preReceiveMoney;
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

        public String getDistributorPayMoney() {
            return distributorPayMoney;
        }

        public void setDistributorPayMoney(String distributorPayMoney) {
            this.distributorPayMoney = distributorPayMoney;
        }

        /**
         * Like preReceivePoint, this accessor precedes its field. The value is plain text and
         * independent of the other distributor amounts.
         */
        public String getDistributorReward() {
            return distributorReward;
        }

        public void setDistributorReward(String distributorReward) {
            this.distributorReward = distributorReward;
        }

        private String distributorReward;

        public String getWaitNotifyMoney() {
            return waitNotifyMoney;
        }

        public void setWaitNotifyMoney(String waitNotifyMoney) {
            this.waitNotifyMoney = waitNotifyMoney;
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

        /**
         * role exists only on DealBean and is kept as free text, with no fixed set of allowed
         * values enforced.
         */
        private String role;

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        /**
         * This is DealBean's own addPoint, separate from DataBean.addPoint even when both describe
         * the same deal.
         */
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

        /**
         * This is DealBean's own dealPremium. Reading it through data.getDeal() can give a
         * different value from data.getDealPremium().
         */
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

        public String getShoutReceiveMoney() {
            return shoutReceiveMoney;
        }

        public void setShoutReceiveMoney(String shoutReceiveMoney) {
            this.shoutReceiveMoney = shoutReceiveMoney;
        }

        /**
         * Another field only on DealBean, unrelated in code to preReceiveMoney or preReceivePoint.
         */
        private String preMoney;

        public String getPreMoney() {
            return preMoney;
        }

        public void setPreMoney(String preMoney) {
            this.preMoney = preMoney;
        }

        /**
         * returnedNotNotify and returnedNotputOut are separate text values, with neither derived
         * from waitNotifyMoney or putOutMoney.
         */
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

        public String getTicketMoney() {
            return ticketMoney;
        }

        public void setTicketMoney(String ticketMoney) {
            this.ticketMoney = ticketMoney;
        }

        /**
         * fullName and weakFullName are stored separately; neither is built from the other or from
         * name.
         */
        public String getFullName() {
            return fullName;
        }

        public void setFullName(String fullName) {
            this.fullName = fullName;
        }

        public String getWeakFullName() {
            return weakFullName;
        }

        public void setWeakFullName(String weakFullName) {
            this.weakFullName = weakFullName;
        }

        public String getPayTypeLabel() {
            return payTypeLabel;
        }

        public void setPayTypeLabel(String payTypeLabel) {
            this.payTypeLabel = payTypeLabel;
        }

        /**
         * The label fields hold display text as supplied; no lookup turns a status or type into a
         * label here.
         */
        public String getStatusLabel() {
            return statusLabel;
        }

        public void setStatusLabel(String statusLabel) {
            this.statusLabel = statusLabel;
        }

        public String getCustomerTypeLabel() {
            return customerTypeLabel;
        }

        public void setCustomerTypeLabel(String customerTypeLabel) {
            this.customerTypeLabel = customerTypeLabel;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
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

        /**
         * Returns the stored list by reference, or null when it was never set; the same holds for
         * every list getter below.
         */
        public List<?> getReportList() {
            return reportList;
        }

        public void setReportList(List<?> reportList) {
            this.reportList = reportList;
        }

        public List<?> getAllocationModels() {
            return allocationModels;
        }

        public void setAllocationModels(List<?> allocationModels) {
            this.allocationModels = allocationModels;
        }

        public List<?> getOtherAllocationModels() {
            return otherAllocationModels;
        }

        public void setOtherAllocationModels(List<?> otherAllocationModels) {
            this.otherAllocationModels = otherAllocationModels;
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

        public List<?> getSaleRolesModel() {
            return saleRolesModel;
        }

        public void setSaleRolesModel(List<?> saleRolesModel) {
            this.saleRolesModel = saleRolesModel;
        }

        public List<?> getOtherSaleRolesModel() {
            return otherSaleRolesModel;
        }

        public void setOtherSaleRolesModel(List<?> otherSaleRolesModel) {
            this.otherSaleRolesModel = otherSaleRolesModel;
        }

        public List<?> getSaleDealCustomerList() {
            return saleDealCustomerList;
        }

        public void setSaleDealCustomerList(List<?> saleDealCustomerList) {
            this.saleDealCustomerList = saleDealCustomerList;
        }

        public List<?> getSaleDealDistributorList() {
            return saleDealDistributorList;
        }

        public void setSaleDealDistributorList(List<?> saleDealDistributorList) {
            this.saleDealDistributorList = saleDealDistributorList;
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

        public List<?> getSaleUnitInternalPointList() {
            return saleUnitInternalPointList;
        }

        public void setSaleUnitInternalPointList(List<?> saleUnitInternalPointList) {
            this.saleUnitInternalPointList = saleUnitInternalPointList;
        }

        public List<?> getSaleUnitForeignPointList() {
            return saleUnitForeignPointList;
        }

        public void setSaleUnitForeignPointList(List<?> saleUnitForeignPointList) {
            this.saleUnitForeignPointList = saleUnitForeignPointList;
        }

        /**
         * Returns the String list itself, so changes made through the result alter this deal's
         * stored statuses.
         */
        public List<String> getBillsListStatus() {
            return billsListStatus;
        }

        public void setBillsListStatus(List<String> billsListStatus) {
            this.billsListStatus = billsListStatus;
        }

        /**
         * This is DealBean's own hasCommissionTicket, independent of the field with the same name
         * on DataBean.
         */
        public String getHasCommissionTicket() {
            return hasCommissionTicket;
        }

        public void setHasCommissionTicket(String hasCommissionTicket) {
            this.hasCommissionTicket = hasCommissionTicket;
        }

        /**
         * Returns the stored text only; no premium arithmetic happens on read.
         */
        public String getRealPremium() {
            return realPremium;
        }

        public void setRealPremium(String realPremium) {
            this.realPremium = realPremium;
        }

        /**
         * This is DealBean's own hasPremiumTicket; setting it leaves DataBean's hasPremiumTicket
         * unchanged.
         */
        public String getHasPremiumTicket() {
            return hasPremiumTicket;
        }

        public void setHasPremiumTicket(String hasPremiumTicket) {
            this.hasPremiumTicket = hasPremiumTicket;
        }
    }


}
