/*
 * Holds one row of a performance-statistics list. Amounts are Strings, related entities are
 * CompanyBean, OfficeBean and UserBean references, and three List<String> fields hold id sets.
 * Every accessor reads or writes its field directly, with no checks or copies, so lists and nested
 * beans stay shared with whoever set them.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * This class extends nothing and carries its own id and entity references. Although many field
 * names match the header StatisticsBean, the two types are unrelated, and one cannot be passed
 * where the other is expected.
 */
public class ResultPerformanceStatisticsListDataBean {
    /**
     * id : 序号用作查询
     * company : 公司，用作查询
     * userOffice : 单位名称
     * totalContactPrice  : (成交总额)
     * totalCommission :  (业绩总额)
     */

    private String id;
    /**
     * company, the three OfficeBean fields and user are references to other beans. They start null
     * and are never created in this class, so callers must check for null before reading anything
     * nested.
     */
    private CompanyBean company;
    /**
     * Both booleans start false when never set. Every String and reference field in this class
     * starts null.
     */
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    /**
     * Amounts are text. For example, parsing a totalCommission of null or "" with
     * Double.parseDouble throws, so guard the value before doing arithmetic.
     */
    private String totalContactPrice;
    private String totalCommission;
    private String totalSales;
    private String performance;
    /**
     * Three separate OfficeBean references are kept. Setting one leaves the other two untouched,
     * so a row can hold different offices in userOffice, nowOffice and office at once.
     */
    private OfficeBean userOffice;
    private OfficeBean nowOffice;
    private OfficeBean office;
    private UserBean user;
    private String userName;
    /**
     * The export values are separate from totalCommission, totalSales and performance. Filling one
     * does not fill its counterpart.
     */
    private String exportCommission;
    private String exportSales;
    private String exportPerformance;



    /**
     * The id lists are stored by reference. getUserOfficeIds, getOfficeIds and getUserIds return
     * the very List that was set, so adding to or clearing that list changes the bean's contents
     * too.
     */
    private List<String> userOfficeIds;
    private String preReceiveMoney;
    private String discountMoney;
    private String expectBrokerage;
    private String showName;
    private String dealPremium;
    private String backDealPremium;
    private String backCommission;
    private String dealPrice;

    /**
     * These breakdown fields are independent Strings with no totals derived from them here.
     */
    private String shAgency;
    private String shRents;
    private String shSellBill;
    private String saleSellBill;
    private String salePerformance;

    private String shPerformance;
    private String shAgencyPerformance;
    private String shRentsPerformance;
    private String shSellBillPerformance;
    private List<String> officeIds;
    private List<String> userIds;

    public String getShPerformance() {
        return shPerformance;
    }

    public void setShPerformance(String shPerformance) {
        this.shPerformance = shPerformance;
    }

    public String getShAgencyPerformance() {
        return shAgencyPerformance;
    }

    public void setShAgencyPerformance(String shAgencyPerformance) {
        this.shAgencyPerformance = shAgencyPerformance;
    }

    public String getShRentsPerformance() {
        return shRentsPerformance;
    }

    public void setShRentsPerformance(String shRentsPerformance) {
        this.shRentsPerformance = shRentsPerformance;
    }

    public String getShSellBillPerformance() {
        return shSellBillPerformance;
    }

    public void setShSellBillPerformance(String shSellBillPerformance) {
        this.shSellBillPerformance = shSellBillPerformance;
    }

    public List<String> getUserOfficeIds() {
        return userOfficeIds;
    }

    public void setUserOfficeIds(List<String> userOfficeIds) {
        this.userOfficeIds = userOfficeIds;
    }

    /**
     * These accessors are named isIsCompanyQuery and setIsCompanyQuery, so JavaBeans naming gives
     * a property called isCompanyQuery, matching the field. The header StatisticsBean exposes
     * companyQuery for a field of the same name, so the two classes present different property
     * names.
     */
    public boolean isIsCompanyQuery() {
        return isCompanyQuery;
    }

    public void setIsCompanyQuery(boolean isCompanyQuery) {
        this.isCompanyQuery = isCompanyQuery;
    }

    /**
     * Same pattern as above: the property name here is isNewRecord, not the newRecord exposed by
     * the header StatisticsBean.
     */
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
     * Returns the stored UserBean reference as is, or null. No copy is made, so changes made
     * through it affect this row.
     */
    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public OfficeBean getOffice() {
        return office;
    }

    public void setOffice(OfficeBean office) {
        this.office = office;
    }

    public OfficeBean getNowOffice() {
        return nowOffice;
    }

    public void setNowOffice(OfficeBean nowOffice) {
        this.nowOffice = nowOffice;
    }

    public String getTotalSales() {
        return totalSales;
    }

    public void setTotalSales(String totalSales) {
        this.totalSales = totalSales;
    }

    public String getTotalContactPrice() {
        return totalContactPrice;
    }

    public void setTotalContactPrice(String totalContactPrice) {
        this.totalContactPrice = totalContactPrice;
    }

    public String getTotalCommission() {
        return totalCommission;
    }

    public void setTotalCommission(String totalCommission) {
        this.totalCommission = totalCommission;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public List<String> getOfficeIds() {
        return officeIds;
    }

    public void setOfficeIds(List<String> officeIds) {
        this.officeIds = officeIds;
    }

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public CompanyBean getCompany() {
        return company;
    }

    public void setCompany(CompanyBean company) {
        this.company = company;
    }

    public String getExportCommission() {
        return exportCommission;
    }

    public void setExportCommission(String exportCommission) {
        this.exportCommission = exportCommission;
    }

    public String getExportSales() {
        return exportSales;
    }

    public void setExportSales(String exportSales) {
        this.exportSales = exportSales;
    }

    public String getExportPerformance() {
        return exportPerformance;
    }

    public void setExportPerformance(String exportPerformance) {
        this.exportPerformance = exportPerformance;
    }

    public String getDealPrice() {
        return dealPrice;
    }

    public void setDealPrice(String dealPrice) {
        this.dealPrice = dealPrice;
    }

    /**
     * This is the accessor pair for conversionRate, whose field is declared just below it. Java
     * resolves members regardless of their order in the class.
     */
    public String getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(String conversionRate) {
        this.conversionRate = conversionRate;
    }

    private String conversionRate;

    public String getDealPremium() {
        return dealPremium;
    }

    public void setDealPremium(String dealPremium) {
        this.dealPremium = dealPremium;
    }

    public String getBackDealPremium() {
        return backDealPremium;
    }

    public void setBackDealPremium(String backDealPremium) {
        this.backDealPremium = backDealPremium;
    }

    public String getBackCommission() {
        return backCommission;
    }

    public void setBackCommission(String backCommission) {
        this.backCommission = backCommission;
    }

    public String getPerformance() {
        return performance;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }


    /**
     * Returns userOffice, which is distinct from nowOffice and office. It is null unless set
     * through setUserOffice.
     */
    public OfficeBean getUserOffice() {
        return userOffice;
    }

    public void setUserOffice(OfficeBean userOffice) {
        this.userOffice = userOffice;
    }

    public String getPreReceiveMoney() {
        return preReceiveMoney;
    }

    public void setPreReceiveMoney(String preReceiveMoney) {
        this.preReceiveMoney = preReceiveMoney;
    }

    public String getDiscountMoney() {
        return discountMoney;
    }

    public void setDiscountMoney(String discountMoney) {
        this.discountMoney = discountMoney;
    }

    public String getExpectBrokerage() {
        return expectBrokerage;
    }

    public void setExpectBrokerage(String expectBrokerage) {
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

    public String getSalePerformance() {
        return salePerformance;
    }

    public void setSalePerformance(String salePerformance) {
        this.salePerformance = salePerformance;
    }
}
