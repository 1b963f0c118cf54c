/*
 * Holds a paged list response as plain data with no logic of its own. The outer bean wraps one
 * DataBean, which carries paging figures and a list of ListBean rows, and each row points to one
 * CommissionBean holding money totals, ticket flags and two ticket lists. Every number, including
 * counts and amounts, is kept as a String exactly as set, so nothing here parses, sums or checks
 * values. No field has a default beyond Java's own, so every object and list reference stays null
 * and every boolean stays false until its setter runs.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class CommissionFollowListBean extends BaseListBean {


    /**
     * The only state the outer bean adds to BaseListBean. It stays null until setData is called,
     * so callers reading getData().getList() must check both levels for null.
     */
    private DataBean data;

    /**
     * Returns the stored reference itself, so changes made through it show up in this bean.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Paging block of the response. It is static, so it can be created on its own with new
     * CommissionFollowListBean.DataBean() and needs no outer instance.
     */
    public static class DataBean {

        /**
         * Page number and size are kept as text, and turning them into ints is left to the caller.
         * A null or non-numeric value would fail only at that point.
         */
        private String pageNo;
        private String pageSize;
        /**
         * Stored as given; nothing here keeps it equal to list.size().
         */
        private String count;
        /**
         * firstResult and maxResults sit beside pageNo and pageSize but are stored separately, so
         * nothing here keeps the two pairs consistent.
         */
        private String firstResult;
        private String maxResults;
        /**
         * Markup text kept verbatim; this class neither builds nor escapes it.
         */
        private String html;
        /**
         * Rows of the current page. It is null until setList runs, and the setter keeps the
         * caller's list rather than copying it.
         */
        private List<ListBean> list;

        public String getPageNo() {
            return pageNo;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getFirstResult() {
            return firstResult;
        }

        public void setFirstResult(String firstResult) {
            this.firstResult = firstResult;
        }

        public String getMaxResults() {
            return maxResults;
        }

        public void setMaxResults(String maxResults) {
            this.maxResults = maxResults;
        }

        public String getHtml() {
            return html;
        }

        public void setHtml(String html) {
            this.html = html;
        }

        /**
         * Returns the live list, so adding or removing through it alters this bean's rows.
         */
        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

    }

    /**
     * One row of the page. It is static and public, so it can be created and filled field by field
     * through its setters.
     */
    public static class ListBean {

        private String id;
        /**
         * Both boolean flags default to false when never set, which cannot be told apart from an
         * explicit false.
         */
        private boolean isNewRecord;
        private CreateByBean createBy;
        private String createDate;
        private String companyId;
        private SaleUnitBean saleUnit;
        private String houseNo;
        private CommissionBean commission;
        /**
         * Name kept as it stands; it holds free text with no format imposed here.
         */
        private String defails;
        private boolean isMaster;
        /**
         * Held as a String rather than a boolean, so its value is whatever text was set, not only
         * true or false.
         */
        private String canCommission;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * The getter is named isIsNewRecord so that, under the JavaBeans is-prefix rule for
         * booleans, the property name comes out as isNewRecord and matches setIsNewRecord.
         * Renaming either side would split the property in two.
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

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public SaleUnitBean getSaleUnit() {
            return saleUnit;
        }

        public void setSaleUnit(SaleUnitBean saleUnit) {
            this.saleUnit = saleUnit;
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

        public String getDefails() {
            return defails;
        }

        public void setDefails(String defails) {
            this.defails = defails;
        }

        /**
         * Same naming pattern as isIsNewRecord: the property seen through the getter and the
         * setter is isMaster.
         */
        public boolean isIsMaster() {
            return isMaster;
        }

        public void setIsMaster(boolean isMaster) {
            this.isMaster = isMaster;
        }

        public String getCanCommission() {
            return canCommission;
        }

        public void setCanCommission(String canCommission) {
            this.canCommission = canCommission;
        }



    }

    /**
     * Money and ticket details of one row. The has-prefixed fields are Strings too, so their
     * content is whatever text was set.
     */
    public static class CommissionBean {

        private String id;
        private boolean isNewRecord;
        /**
         * Every amount below is text, so sums or comparisons need parsing. The caller must handle
         * an empty or null value before converting to BigDecimal or Double.
         */
        private String receiveMoney;
        private String addMoney;
        private String addPoint;
        private String dealPremium;
        /**
         * preDealPremium sits beside dealPremium, but no code links them, so each is set on its
         * own.
         */
        private String preDealPremium;
        private String hasCommissionTicket;
        private String hasPremiumTicket;
        private String hasServeTicket;
        private String deduct;
        private String hasDealPremium;
        private String invalidPremium;
        private String hasInvalidPremium;
        private String validDctMoney;
        private String invalidDctMoney;
        private String hasValidDctMoney;
        private String hasInvalidDctMoney;
        private String notBackDct;
        private String hasHouseMoney;
        private String validRecMoney;
        private String discountMoney;
        private String totalPremium;
        /**
         * Display text for a status; no code here ties it to any other field.
         */
        private String statusStr;
        private String totalValidDctMoney;
        private String hasTotalInvalieDctMoney;
        private String totalInvalidDetMoney;
        private String hasTotalValidDctMoney;
        private String shoutReceiveMoney;
        /**
         * The element type is left open with a wildcard, so callers can read elements only as
         * Object and must cast them. Nothing except null can be added through this type.
         */
        private List<?> ticketList;
        private List<?> ticketProccList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Same is-prefix naming as in ListBean, giving a property named isNewRecord.
         */
        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getReceiveMoney() {
            return receiveMoney;
        }

        public void setReceiveMoney(String receiveMoney) {
            this.receiveMoney = receiveMoney;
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

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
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

        public String getTotalValidDctMoney() {
            return totalValidDctMoney;
        }

        public void setTotalValidDctMoney(String totalValidDctMoney) {
            this.totalValidDctMoney = totalValidDctMoney;
        }

        /**
         * Callers and any name-based mapping must use names such as hasTotalInvalieDctMoney and
         * totalInvalidDetMoney exactly as spelled, since the getter and setter names follow them.
         */
        public String getHasTotalInvalieDctMoney() {
            return hasTotalInvalieDctMoney;
        }

        public void setHasTotalInvalieDctMoney(String hasTotalInvalieDctMoney) {
            this.hasTotalInvalieDctMoney = hasTotalInvalieDctMoney;
        }

        public String getTotalInvalidDetMoney() {
            return totalInvalidDetMoney;
        }

        public void setTotalInvalidDetMoney(String totalInvalidDetMoney) {
            this.totalInvalidDetMoney = totalInvalidDetMoney;
        }

        public String getHasTotalValidDctMoney() {
            return hasTotalValidDctMoney;
        }

        public void setHasTotalValidDctMoney(String hasTotalValidDctMoney) {
            this.hasTotalValidDctMoney = hasTotalValidDctMoney;
        }

        public String getShoutReceiveMoney() {
            return shoutReceiveMoney;
        }

        public void setShoutReceiveMoney(String shoutReceiveMoney) {
            this.shoutReceiveMoney = shoutReceiveMoney;
        }

        /**
         * Returns the stored wildcard list itself; its elements keep whatever runtime type they
         * were created with.
         */
        public List<?> getTicketList() {
            return ticketList;
        }

        public void setTicketList(List<?> ticketList) {
            this.ticketList = ticketList;
        }

        /**
         * Same wildcard rule as ticketList: callers see elements only as Object.
         */
        public List<?> getTicketProccList() {
            return ticketProccList;
        }

        public void setTicketProccList(List<?> ticketProccList) {
            this.ticketProccList = ticketProccList;
        }

    }
}
