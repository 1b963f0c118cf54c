/*
 * Holds a nested data tree and no logic: the root wraps one DataBean, which carries a
 * SaleTicketApplyBean header, a list of ItemsBean lines and a list of TaskBean entries. Each line
 * points down to a CommissionBean, which points to a DealBean, and also carries a
 * SubSaleTicketApplyBean holding a subset of the header's money fields. Every accessor only reads
 * or replaces one field, so parsing, validation, totals and consistency between copies of the same
 * figure rest with the code that fills or reads the tree. Getters hand back the stored objects and
 * lists themselves, not copies, so a change made through them is seen by every holder of the tree.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Root of the tree, and the only field it declares is data. Java serialization of a root walks
 * data and everything reachable from it, so every non-null object in the tree must be Serializable
 * at runtime, or writeObject throws NotSerializableException. None of these classes declares
 * serialVersionUID, so the runtime derives one from each class's shape, and adding or removing a
 * field makes earlier serialized forms unreadable.
 */
public class MakeOutInvoiceApprovalBean extends BaseBean implements Serializable {


    /**
     * Starts null and stays null until setData runs, so a reader must check it before reaching the
     * header, items or tasks; nothing in this class creates a DataBean on its own.
     */
    private DataBean data;

    /**
     * Returns the stored DataBean itself, so setting fields on the result changes this root.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the whole subtree in one step; null is accepted and leaves the root empty again.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Cut-down counterpart of SaleTicketApplyBean, used as the type of ItemsBean.saleTicketApply.
     * It repeats the act and saleUnit links, the three money fields, their has- siblings,
     * sumTicketApplyMoney, totalMoney and typeLabel, but has no id, status or other header fields.
     * The two classes are unrelated types, so an instance of one cannot be assigned to a field of
     * the other; values must be copied field by field.
     */
    public static class SubSaleTicketApplyBean implements Serializable {

        /**
         * Both flags are primitives and default to false, so a record whose source never supplied
         * them cannot be told apart from one that supplied false.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private ActBean act;
        /**
         * Amounts are held as text and nothing here parses or checks them: null, "" or a
         * non-numeric string is stored as given. To compute, parse first; for example new
         * BigDecimal("1200.50") keeps exactly 1200.50, while Double.parseDouble can introduce
         * binary rounding.
         */
        private String commissionMoney;
        private String premiumMoney;
        private String serveMoney;
        /**
         * Each has- field sits beside the money field with the same stem, but the two are
         * independent strings. The name hasCommonssionMoney is spelled as written, and any lookup
         * or mapping by property name has to use that exact spelling.
         */
        private String hasCommonssionMoney;
        private String hasPremiumMoney;
        private String hasServeMoney;
        /**
         * Neither value is derived from the parts: with commissionMoney "100", premiumMoney "20"
         * and serveMoney "5", these two still hold whatever was last set, not "125".
         */
        private String sumTicketApplyMoney;
        private String totalMoney;

        /**
         * Returns the stored text; setting any of the money parts afterwards leaves it unchanged.
         */
        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        /**
         * Declared among the methods; where a field sits in the class body has no effect on access
         * or on its default of null.
         */
        private  String typeLabel ;

        /**
         * Named with a doubled prefix because the field is itself called isCompanyQuery. JavaBeans
         * introspection strips "is" from isIsCompanyQuery, leaving IsCompanyQuery, then lowercases
         * the first letter, giving the property name isCompanyQuery, so renaming either accessor
         * changes the property that name-based tools see.
         */
        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        /**
         * Pairs with isIsCompanyQuery; the setter keeps the full field name so the introspected
         * write property is also isCompanyQuery.
         */
        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        /**
         * Same naming rule as isIsCompanyQuery: the property seen through introspection is
         * isNewRecord.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        /**
         * Returns the linked ActBean itself; the header's act field is a separate reference, and
         * this class does nothing to keep the two pointing at the same object.
         */
        public ActBean getAct() {
            return act;
        }

        public void setAct(ActBean act) {
            this.act = act;
        }

        /**
         * Declared between methods like typeLabel; null until set, with no check that it matches
         * the saleUnit on the header.
         */
        private SaleUnitBean saleUnit;

        public SaleUnitBean getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(SaleUnitBean saleUnit) {
            this.saleUnit = saleUnit;
        }

        public String getCommissionMoney() {
            return commissionMoney;
        }

        public void setCommissionMoney(String commissionMoney) {
            this.commissionMoney = commissionMoney;
        }

        public String getPremiumMoney() {
            return premiumMoney;
        }

        public void setPremiumMoney(String premiumMoney) {
            this.premiumMoney = premiumMoney;
        }

        public String getServeMoney() {
            return serveMoney;
        }

        public void setServeMoney(String serveMoney) {
            this.serveMoney = serveMoney;
        }

        /**
         * Accessor names copy the field spelling, so the property exposed is hasCommonssionMoney.
         */
        public String getHasCommonssionMoney() {
            return hasCommonssionMoney;
        }

        public void setHasCommonssionMoney(String hasCommonssionMoney) {
            this.hasCommonssionMoney = hasCommonssionMoney;
        }

        public String getHasPremiumMoney() {
            return hasPremiumMoney;
        }

        public void setHasPremiumMoney(String hasPremiumMoney) {
            this.hasPremiumMoney = hasPremiumMoney;
        }

        public String getHasServeMoney() {
            return hasServeMoney;
        }

        public void setHasServeMoney(String hasServeMoney) {
            this.hasServeMoney = hasServeMoney;
        }

        public String getSumTicketApplyMoney() {
            return sumTicketApplyMoney;
        }

        public void setSumTicketApplyMoney(String sumTicketApplyMoney) {
            this.sumTicketApplyMoney = sumTicketApplyMoney;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }
    }

    /**
     * Record reached through ItemsBean.commission, linking to one DealBean through deal. Several
     * of its fields share names with DealBean fields (receiveMoney, receiveRatio, addMoney,
     * addPoint, dealPremium, preDealPremium, invalidPremium, validDctMoney, invalidDctMoney,
     * hasHouseMoney, shoutReceiveMoney), but each class stores its own copy, so updating one
     * leaves the other as it was.
     */
    public static class CommissionBean implements Serializable {

        /**
         * id is plain text with no format check. No class in this tree overrides equals or
         * hashCode, so two instances carrying the same id are still distinct keys in a HashMap or
         * HashSet; compare ids explicitly to match records.
         */
        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        /**
         * Dates are strings in whatever format the source used; nothing here parses them, so
         * sorting them compares text, not time.
         */
        private String createDate;
        /**
         * Null until set; a reader must check it before reading any deal figures.
         */
        private DealBean deal;
        private String receiveMoney;
        private String receiveRatio;
        private String basicMoney;
        private String addMoney;
        private String addPoint;
        private String dealPremium;
        private String preDealPremium;
        /**
         * status and statusStr are unrelated fields; setting status does not refresh statusStr.
         */
        private String status;
        /**
         * These markers are strings, not booleans, so a test needs String.equals against the
         * expected text, and null is a possible value distinct from any text.
         */
        private String hasCommissionTicket;
        private String hasPremiumTicket;
        private String hasServeTicket;
        /**
         * deduct and totalPrice are stored text like the other amounts; neither is computed from
         * the fields around it.
         */
        private String deduct;
        private String totalPrice;
        /**
         * Names are stored as given; the class neither trims nor checks them.
         */
        private String customerName;
        private String distributorName;
        private String hasDealPremium;
        private String invalidPremium;
        private String hasInvalidPremium;
        /**
         * The valid and invalid amounts and their has- counterparts are four independent strings;
         * nothing here relates one to another.
         */
        private String validDctMoney;
        private String invalidDctMoney;
        private String hasValidDctMoney;
        private String hasInvalidDctMoney;
        /**
         * notBackDct and hasHouseMoney are kept as text; nothing derives notBackDct from the Dct
         * amounts above.
         */
        private String notBackDct;
        private String hasHouseMoney;
        private String validRecMoney;
        private String shoutReceiveMoney;
        private String discountMoney;
        /**
         * These totals are set independently of validDctMoney and invalidDctMoney. Two names are
         * spelled as written, totalInvalidDetMoney and hasTotalInvalieDctMoney, and the accessors
         * and any name-based mapping follow those spellings exactly.
         */
        private String totalValidDctMoney;
        private String hasTotalValidDctMoney;
        private String totalInvalidDetMoney;
        private String hasTotalInvalieDctMoney;
        private String totalPremium;
        private String statusStr;
        /**
         * Both lists are declared List<?>, so elements come out as Object and need a cast, and the
         * compiler refuses add calls with anything but null through a reference of this type; to
         * change the contents, build a new list and pass it to the setter.
         */
        private List<?> ticketList;
        private List<?> ticketProccList;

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

        public DealBean getDeal() {
            return deal;
        }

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getDeduct() {
            return deduct;
        }

        public void setDeduct(String deduct) {
            this.deduct = deduct;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(String totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public void setDistributorName(String distributorName) {
            this.distributorName = distributorName;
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
         * Returns the stored list itself, possibly null; an empty list and null are distinct
         * states that callers need to handle separately.
         */
        public List<?> getTicketList() {
            return ticketList;
        }

        public void setTicketList(List<?> ticketList) {
            this.ticketList = ticketList;
        }

        public List<?> getTicketProccList() {
            return ticketProccList;
        }

        /**
         * Keeps the passed list by reference, so later changes the caller makes to that list show
         * up here.
         */
        public void setTicketProccList(List<?> ticketProccList) {
            this.ticketProccList = ticketProccList;
        }
    }

    /**
     * Deal record reached through CommissionBean.deal. Apart from billsListStatus, which is typed
     * List<String>, every list here is List<?>, and every scalar besides the two boolean flags is
     * a String.
     */
    public static class DealBean implements Serializable {
        //里层的list
        private List<String > billsListStatus ;

        private boolean isCompanyQuery;
        private boolean isNewRecord;
        /**
         * houseNo also exists on ItemsBean; the two are separate strings and nothing keeps them
         * equal.
         */
        private String houseNo;
        /**
         * Text, not a date type; comparisons on it are textual.
         */
        private String dealDate;
        /**
         * These deal-level amounts are stored text set one by one; none is computed from another,
         * so for instance distributorTotalMoney does not change when distributorPayMoney or
         * distributorReward is set.
         */
        private String actReceiveMoney;
        private String distributorPayMoney;
        private String distributorReward;
        private String waitNotifyMoney;
        private String distributorTotalMoney;
        private String putOutMoney;
        private String hasRegisterMoney;
        /**
         * role is free text; nothing restricts it to a set of values.
         */
        private String role;
        private String addPoint;
        private String addMoney;
        private String validDctMoney;
        private String invalidDctMoney;
        private String dealPremium;
        private String invalidPremium;
        private String preDealPremium;
        /**
         * Unlike the two flags above, isLowPoint is a String, so its accessors are getIsLowPoint
         * and setIsLowPoint and its property name is isLowPoint; a reader must compare text rather
         * than test a boolean.
         */
        private String isLowPoint;
        private String receiveMoney;
        private String receiveRatio;
        private String hasHouseMoney;
        private String distriBackPrice;
        private String shoutReceiveMoney;
        private String preMoney;
        /**
         * returnedNotNotify and returnedNotputOut are spelled as written, and their accessors
         * follow the same spelling.
         */
        private String returnedNotNotify;
        private String returnedNotputOut;
        private String ticketMoney;
        /**
         * weakFullName and the three label fields below are stored text; nothing in this class
         * computes a label from any other field.
         */
        private String weakFullName;
        private String payTypeLabel;
        private String statusLabel;
        private String customerTypeLabel;
        /**
         * Held as given; nothing in this class transforms these two values.
         */
        private String customerMobileHide;
        private String buyerPhoneHide;
        /**
         * Each of these lists is untyped, defaults to null and is replaced only whole through its
         * setter; the Models and List fields with similar stems are independent, so filling one
         * does not fill the other.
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
         * Unlike the other lists in this class, elements are typed as String, so reads need no
         * cast and the compiler checks adds.
         */
        public List<String> getBillsListStatus() {
            return billsListStatus;
        }

        public void setBillsListStatus(List<String> billsListStatus) {
            this.billsListStatus = billsListStatus;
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

        public String getActReceiveMoney() {
            return actReceiveMoney;
        }

        public void setActReceiveMoney(String actReceiveMoney) {
            this.actReceiveMoney = actReceiveMoney;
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

        public String getShoutReceiveMoney() {
            return shoutReceiveMoney;
        }

        public void setShoutReceiveMoney(String shoutReceiveMoney) {
            this.shoutReceiveMoney = shoutReceiveMoney;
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
    }

    /**
     * Payload under the root, gathering the header record, its item lines and the task entries,
     * all three null until set.
     */
    public static class DataBean implements Serializable {

        /**
         * Typed as the full SaleTicketApplyBean, whereas each item's saleTicketApply is the
         * smaller SubSaleTicketApplyBean.
         */
        private SaleTicketApplyBean saleTicketApply;

        /**
         * Typed List<ItemsBean>, so elements need no cast, unlike the List<?> fields deeper in the
         * tree.
         */
        private List<ItemsBean> items;
        /**
         * Element type is TaskBean; no task logic lives in this class.
         */
        private List<TaskBean> taskList;

        public SaleTicketApplyBean getSaleTicketApply() {
            return saleTicketApply;
        }

        public void setSaleTicketApply(SaleTicketApplyBean saleTicketApply) {
            this.saleTicketApply = saleTicketApply;
        }

        /**
         * Returns the stored list itself; an absent list (null) and an empty one are separate
         * cases to handle.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskBean> taskList) {
            this.taskList = taskList;
        }
    }

    /**
     * One line under DataBean.items, linking a CommissionBean through commission and a
     * SubSaleTicketApplyBean through saleTicketApply, alongside its own money, status and contact
     * fields.
     */
    public static class ItemsBean implements Serializable {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        /**
         * Kept by reference and may be null.
         */
        private CreateByBean createBy;
        private String createDate;
        /**
         * applyId is a separate string; nothing checks it against the header id on
         * DataBean.saleTicketApply.
         */
        private String applyId;
        private String houseNo;
        /**
         * Null until set; readers must check it before walking on to commission.getDeal().
         */
        private CommissionBean commission;
        /**
         * The three base amounts and the three Value fields below are six independent strings;
         * setting commissionMoney leaves commissionMoneyValue unchanged, and the reverse.
         */
        private String commissionMoney;
        private String premiumMoney;
        private String serveMoney;
        /**
         * status is free text with no checked set of values.
         */
        private String status;
        /**
         * Type is SubSaleTicketApplyBean, not SaleTicketApplyBean, so the header object from
         * DataBean cannot be stored here directly.
         */
        private SubSaleTicketApplyBean saleTicketApply;
        /**
         * distributorBrokern and distributorBrokernPhone are spelled as written; the phone value
         * is stored as text with no format check.
         */
        private String distributorBrokern;
        private String distributorBrokernPhone;
        private String commissionMoneyValue;
        private String premiumMoneyValue;
        private String serveMoneyValue;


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

        public String getApplyId() {
            return applyId;
        }

        public void setApplyId(String applyId) {
            this.applyId = applyId;
        }

        public String getHouseNo() {
            return houseNo;
        }

        public void setHouseNo(String houseNo) {
            this.houseNo = houseNo;
        }

        public CommissionBean getCommission() {
            return commission;
        }

        public void setCommission(CommissionBean commission) {
            this.commission = commission;
        }

        public String getCommissionMoney() {
            return commissionMoney;
        }

        public void setCommissionMoney(String commissionMoney) {
            this.commissionMoney = commissionMoney;
        }

        public String getPremiumMoney() {
            return premiumMoney;
        }

        public void setPremiumMoney(String premiumMoney) {
            this.premiumMoney = premiumMoney;
        }

        public String getServeMoney() {
            return serveMoney;
        }

        public void setServeMoney(String serveMoney) {
            this.serveMoney = serveMoney;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public SubSaleTicketApplyBean getSaleTicketApply() {
            return saleTicketApply;
        }

        /**
         * Stores the reference given, so a SubSaleTicketApplyBean set on several items changes for
         * all of them when edited through any one.
         */
        public void setSaleTicketApply(SubSaleTicketApplyBean saleTicketApply) {
            this.saleTicketApply = saleTicketApply;
        }

        public String getDistributorBrokern() {
            return distributorBrokern;
        }

        public void setDistributorBrokern(String distributorBrokern) {
            this.distributorBrokern = distributorBrokern;
        }

        public String getDistributorBrokernPhone() {
            return distributorBrokernPhone;
        }

        public void setDistributorBrokernPhone(String distributorBrokernPhone) {
            this.distributorBrokernPhone = distributorBrokernPhone;
        }

        public String getCommissionMoneyValue() {
            return commissionMoneyValue;
        }

        public void setCommissionMoneyValue(String commissionMoneyValue) {
            this.commissionMoneyValue = commissionMoneyValue;
        }

        public String getPremiumMoneyValue() {
            return premiumMoneyValue;
        }

        public void setPremiumMoneyValue(String premiumMoneyValue) {
            this.premiumMoneyValue = premiumMoneyValue;
        }

        public String getServeMoneyValue() {
            return serveMoneyValue;
        }

        public void setServeMoneyValue(String serveMoneyValue) {
            this.serveMoneyValue = serveMoneyValue;
        }
    }

    /**
     * Header record held in DataBean.saleTicketApply, the widest of these classes. It carries the
     * same money, has-money, sum, total and typeLabel fields as SubSaleTicketApplyBean plus
     * identity, status, ticket, bank and file fields, all stored as text except the two flags and
     * the createBy, act and saleUnit links.
     */
    public static class SaleTicketApplyBean implements Serializable{

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        /**
         * remarks is free text and may be null.
         */
        private String remarks;
        private CreateByBean createBy;
        private String createDate;
        private ActBean act;
        /**
         * companyId and sn are plain strings; neither is checked for format or uniqueness here.
         */
        private String companyId;
        private String sn;
        private SaleUnitBean saleUnit;
        /**
         * type and typeLabel are separate fields, as are saleTicketType and saleTicketTypeLabel
         * further down; setting a code does not update its label.
         */
        private String type;
        private String ticketTitle;
        private String ticketIdentifier;
        private String commissionMoney;
        private String premiumMoney;
        private String serveMoney;
        /**
         * status and auditStatus are independent; nothing here moves one when the other changes.
         */
        private String status;
        private String auditStatus;
        private String hasCommonssionMoney;
        private String hasPremiumMoney;
        private String hasServeMoney;
        private String saleTicketType;
        private String saleTicketContent;
        /**
         * additionalMoney, additionalMoneyContext and additionalMoneySign are three separate
         * strings; none of them is applied to totalMoney or sumTicketApplyMoney in this class.
         */
        private String additionalMoney;
        private String additionalMoneyContext;
        private String additionalMoneySign;
        /**
         * filePath is only text; nothing here opens, checks or normalises the path.
         */
        private String filePath;
        /**
         * Stored as given with no format check.
         */
        private String bankAccount;
        private String addressPhone;
        /**
         * Like totalMoney below, this is a stored value, not a sum computed from commissionMoney,
         * premiumMoney, serveMoney or additionalMoney.
         */
        private String sumTicketApplyMoney;
        private String typeLabel;
        private String saleTicketTypeLabel;
        private String totalMoney;
        /**
         * procInsId is a plain string with no check; it stays null for a record where it was never
         * set.
         */
        private String procInsId;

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

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public SaleUnitBean getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(SaleUnitBean saleUnit) {
            this.saleUnit = saleUnit;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTicketTitle() {
            return ticketTitle;
        }

        public void setTicketTitle(String ticketTitle) {
            this.ticketTitle = ticketTitle;
        }

        public String getTicketIdentifier() {
            return ticketIdentifier;
        }

        public void setTicketIdentifier(String ticketIdentifier) {
            this.ticketIdentifier = ticketIdentifier;
        }

        public String getCommissionMoney() {
            return commissionMoney;
        }

        public void setCommissionMoney(String commissionMoney) {
            this.commissionMoney = commissionMoney;
        }

        public String getPremiumMoney() {
            return premiumMoney;
        }

        public void setPremiumMoney(String premiumMoney) {
            this.premiumMoney = premiumMoney;
        }

        public String getServeMoney() {
            return serveMoney;
        }

        public void setServeMoney(String serveMoney) {
            this.serveMoney = serveMoney;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(String auditStatus) {
            this.auditStatus = auditStatus;
        }

        public String getHasCommonssionMoney() {
            return hasCommonssionMoney;
        }

        public void setHasCommonssionMoney(String hasCommonssionMoney) {
            this.hasCommonssionMoney = hasCommonssionMoney;
        }

        public String getHasPremiumMoney() {
            return hasPremiumMoney;
        }

        public void setHasPremiumMoney(String hasPremiumMoney) {
            this.hasPremiumMoney = hasPremiumMoney;
        }

        public String getHasServeMoney() {
            return hasServeMoney;
        }

        public void setHasServeMoney(String hasServeMoney) {
            this.hasServeMoney = hasServeMoney;
        }

        public String getSaleTicketType() {
            return saleTicketType;
        }

        public void setSaleTicketType(String saleTicketType) {
            this.saleTicketType = saleTicketType;
        }

        public String getSaleTicketContent() {
            return saleTicketContent;
        }

        public void setSaleTicketContent(String saleTicketContent) {
            this.saleTicketContent = saleTicketContent;
        }

        public String getAdditionalMoney() {
            return additionalMoney;
        }

        public void setAdditionalMoney(String additionalMoney) {
            this.additionalMoney = additionalMoney;
        }

        public String getAdditionalMoneyContext() {
            return additionalMoneyContext;
        }

        public void setAdditionalMoneyContext(String additionalMoneyContext) {
            this.additionalMoneyContext = additionalMoneyContext;
        }

        public String getAdditionalMoneySign() {
            return additionalMoneySign;
        }

        public void setAdditionalMoneySign(String additionalMoneySign) {
            this.additionalMoneySign = additionalMoneySign;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getBankAccount() {
            return bankAccount;
        }

        public void setBankAccount(String bankAccount) {
            this.bankAccount = bankAccount;
        }

        public String getAddressPhone() {
            return addressPhone;
        }

        public void setAddressPhone(String addressPhone) {
            this.addressPhone = addressPhone;
        }

        public String getSumTicketApplyMoney() {
            return sumTicketApplyMoney;
        }

        public void setSumTicketApplyMoney(String sumTicketApplyMoney) {
            this.sumTicketApplyMoney = sumTicketApplyMoney;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public void setTypeLabel(String typeLabel) {
            this.typeLabel = typeLabel;
        }

        public String getSaleTicketTypeLabel() {
            return saleTicketTypeLabel;
        }

        public void setSaleTicketTypeLabel(String saleTicketTypeLabel) {
            this.saleTicketTypeLabel = saleTicketTypeLabel;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public void setTotalMoney(String totalMoney) {
            this.totalMoney = totalMoney;
        }

        /**
         * Returns the stored text, null until setProcInsId is called.
         */
        public String getProcInsId() {
            return procInsId;
        }

        public void setProcInsId(String procInsId) {
            this.procInsId = procInsId;
        }
    }
}
