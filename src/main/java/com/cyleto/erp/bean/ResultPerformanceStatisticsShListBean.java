/*
 * Holds a performance statistics list response in memory. The outer object wraps one DataBean,
 * which groups a deal summary (DealStatisticsBean), a performance summary (StatisticsBean) and a
 * list of ResultPerformanceStatisticsListDataBean rows. Every class here only stores and returns
 * values through getter and setter pairs; nothing is computed, checked or copied. Numeric fields
 * are primitives, so a value that is never set reads as 0, 0.0 or false rather than null. String,
 * list and bean fields stay null until set, so callers must null-check data and its parts before
 * reading deeper.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * Adds a single data field to what BaseListBean carries; getData returns the same DataBean
 * instance that setData stored.
 */
public class ResultPerformanceStatisticsShListBean extends BaseListBean {
    /**
     * Null until setData is called, so getData().getList() on an unfilled bean throws a
     * NullPointerException.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Groups the two summaries with the detail rows; the three fields are independent, so any one
     * may be set while the others remain null.
     */
    public static class DataBean {
        private DealStatisticsBean dealStatistics;
        private StatisticsBean statistics;
        /**
         * The setter keeps the caller's list reference and the getter returns it, so adding or
         * removing rows through either side changes what this bean holds.
         */
        private List<ResultPerformanceStatisticsListDataBean> list;

        public DealStatisticsBean getDealStatistics() {
            return dealStatistics;
        }

        public void setDealStatistics(DealStatisticsBean dealStatistics) {
            this.dealStatistics = dealStatistics;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        public List<ResultPerformanceStatisticsListDataBean> getList() {
            return list;
        }

        public void setList(List<ResultPerformanceStatisticsListDataBean> list) {
            this.list = list;
        }
    }

    /**
     * Deal summary in which money fields are whole-number int, three prices are double, and the
     * other price and the four area figures are text. A caller must parse shAgencyDealPrice or any
     * area string before doing arithmetic with it.
     */
    public static class DealStatisticsBean {
        /**
         * Under the JavaBeans pattern, isIsCompanyQuery and setIsCompanyQuery together describe a
         * boolean property named isCompanyQuery, which matches this field. Renaming either
         * accessor changes that property name for tools that work through accessors. Both flags
         * read false until set.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * An int holds only whole values from -2147483648 to 2147483647. An unset field reads 0,
         * so getPreReceiveMoney cannot tell a real zero from a missing value; discountMoney and
         * expectBrokerage behave the same way.
         */
        private int preReceiveMoney;
        private int discountMoney;
        private int expectBrokerage;
        private String userName;
        private String userNo;
        /**
         * These three prices are double and can carry fractions such as 1250000.5; an unset price
         * reads 0.0.
         */
        private double saleDealPrice;
        private double shSellDealPrice;
        private double shRentsDealPrice;
        /**
         * Held as text, so a value such as "1200.5" must be converted before it is used in sums;
         * null when unset.
         */
        private String shAgencyDealPrice;
        /**
         * All four area fields are String, and none is parsed or checked here.
         */
        private String shAgencyArea;
        private String shRentsArea;
        private String saleSellBillArea;
        private String shSellBillArea;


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


        public int getPreReceiveMoney() {
            return preReceiveMoney;
        }

        public void setPreReceiveMoney(int preReceiveMoney) {
            this.preReceiveMoney = preReceiveMoney;
        }

        public int getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(int discountMoney) {
            this.discountMoney = discountMoney;
        }

        public int getExpectBrokerage() {
            return expectBrokerage;
        }

        public void setExpectBrokerage(int expectBrokerage) {
            this.expectBrokerage = expectBrokerage;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public double getSaleDealPrice() {
            return saleDealPrice;
        }

        public void setSaleDealPrice(double saleDealPrice) {
            this.saleDealPrice = saleDealPrice;
        }

        public double getShSellDealPrice() {
            return shSellDealPrice;
        }

        public void setShSellDealPrice(double shSellDealPrice) {
            this.shSellDealPrice = shSellDealPrice;
        }

        public double getShRentsDealPrice() {
            return shRentsDealPrice;
        }

        public void setShRentsDealPrice(double shRentsDealPrice) {
            this.shRentsDealPrice = shRentsDealPrice;
        }

        public String getShAgencyDealPrice() {
            return shAgencyDealPrice;
        }

        public void setShAgencyDealPrice(String shAgencyDealPrice) {
            this.shAgencyDealPrice = shAgencyDealPrice;
        }

        public String getShAgencyArea() {
            return shAgencyArea;
        }

        public void setShAgencyArea(String shAgencyArea) {
            this.shAgencyArea = shAgencyArea;
        }

        public String getShRentsArea() {
            return shRentsArea;
        }

        public void setShRentsArea(String shRentsArea) {
            this.shRentsArea = shRentsArea;
        }

        public String getShSellBillArea() {
            return shSellBillArea;
        }

        public void setShSellBillArea(String shSellBillArea) {
            this.shSellBillArea = shSellBillArea;
        }

        public String getSaleSellBillArea() {
            return saleSellBillArea;
        }

        public void setSaleSellBillArea(String saleSellBillArea) {
            this.saleSellBillArea = saleSellBillArea;
        }
    }

    /**
     * Performance summary that repeats the flag, name and user fields of DealStatisticsBean. The
     * two classes are declared separately and neither extends the other, so one cannot be passed
     * where the other is expected.
     */
    public static class StatisticsBean {
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        /**
         * The premium, commission and performance amounts are double, so an unset field and a real
         * zero both read 0.0.
         */
        private double dealPremium;
        private double backDealPremium;
        private double backCommission;
        private double performance;
        /**
         * Same int range and zero default as the matching fields of DealStatisticsBean; the two
         * classes share no storage, so each must be set on its own.
         */
        private int preReceiveMoney;
        private int discountMoney;
        private int expectBrokerage;
        /**
         * These four category values are kept as String, while the matching *Performance fields
         * below are double. No code here relates one to the other, so whoever fills the bean keeps
         * them consistent.
         */
        private String shAgency;
        private String shRents;
        private String shSellBill;
        private String saleSellBill;
        /**
         * Five per-category performance figures, each a separate double; nothing here sums them
         * into performance.
         */
        private double salePerformance;
        private double shPerformance;
        private double shAgencyPerformance;
        private double shRentsPerformance;
        private double shSellBillPerformance;
        private String userName;
        private String userNo;
        /**
         * Counts held as text; a caller needing a number must parse them and handle null when they
         * were never set.
         */
        private String performanceCount;
        private String cuPerformanceCount;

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

        public double getDealPremium() {
            return dealPremium;
        }

        public void setDealPremium(double dealPremium) {
            this.dealPremium = dealPremium;
        }

        public double getBackDealPremium() {
            return backDealPremium;
        }

        public void setBackDealPremium(double backDealPremium) {
            this.backDealPremium = backDealPremium;
        }

        public double getBackCommission() {
            return backCommission;
        }

        public void setBackCommission(double backCommission) {
            this.backCommission = backCommission;
        }

        public double getPerformance() {
            return performance;
        }

        public void setPerformance(double performance) {
            this.performance = performance;
        }

        public int getPreReceiveMoney() {
            return preReceiveMoney;
        }

        public void setPreReceiveMoney(int preReceiveMoney) {
            this.preReceiveMoney = preReceiveMoney;
        }

        public int getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(int discountMoney) {
            this.discountMoney = discountMoney;
        }

        public int getExpectBrokerage() {
            return expectBrokerage;
        }

        public void setExpectBrokerage(int expectBrokerage) {
            this.expectBrokerage = expectBrokerage;
        }

        public String getShAgency() {
            return shAgency;
        }

        public void setShAgency(String shAgency) {
            this.shAgency = shAgency;
        }

        public String getShRents() {
            return shRents;
        }

        public void setShRents(String shRents) {
            this.shRents = shRents;
        }

        public String getShSellBill() {
            return shSellBill;
        }

        public void setShSellBill(String shSellBill) {
            this.shSellBill = shSellBill;
        }

        public String getSaleSellBill() {
            return saleSellBill;
        }

        public void setSaleSellBill(String saleSellBill) {
            this.saleSellBill = saleSellBill;
        }

        public double getSalePerformance() {
            return salePerformance;
        }

        public void setSalePerformance(double salePerformance) {
            this.salePerformance = salePerformance;
        }

        public double getShPerformance() {
            return shPerformance;
        }

        public void setShPerformance(double shPerformance) {
            this.shPerformance = shPerformance;
        }

        public double getShAgencyPerformance() {
            return shAgencyPerformance;
        }

        public void setShAgencyPerformance(double shAgencyPerformance) {
            this.shAgencyPerformance = shAgencyPerformance;
        }

        public double getShRentsPerformance() {
            return shRentsPerformance;
        }

        public void setShRentsPerformance(double shRentsPerformance) {
            this.shRentsPerformance = shRentsPerformance;
        }

        public double getShSellBillPerformance() {
            return shSellBillPerformance;
        }

        public void setShSellBillPerformance(double shSellBillPerformance) {
            this.shSellBillPerformance = shSellBillPerformance;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserNo() {
            return userNo;
        }

        public void setUserNo(String userNo) {
            this.userNo = userNo;
        }

        public String getPerformanceCount() {
            return performanceCount;
        }

        public void setPerformanceCount(String performanceCount) {
            this.performanceCount = performanceCount;
        }

        public String getCuPerformanceCount() {
            return cuPerformanceCount;
        }

        public void setCuPerformanceCount(String cuPerformanceCount) {
            this.cuPerformanceCount = cuPerformanceCount;
        }
    }
}
