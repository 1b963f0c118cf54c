/*
 * Holds the header block of a performance-statistics response: whatever BaseBean defines, plus one
 * DataBean under data. DataBean carries two StatisticsBean blocks, statistics and pStatistics,
 * along with ratio and headcount values kept as text. StatisticsBean carries the totals and
 * breakdowns for one block. All three classes are plain mutable holders with no logic, and every
 * accessor stores or returns its field exactly as given, so parsing, formatting and null handling
 * fall to the caller. The nested classes are static, so each one can be built and filled without
 * an outer instance.
 */
package com.cyleto.erp.bean;

/**
 * Only data is added on top of BaseBean, so any status or message fields defined there sit beside
 * data in the same object and are read through the inherited accessors.
 */
public class ResultPerformanceStatisticsHeaderBean extends BaseBean {

    /**
     * message :
     * data : {"statistics":{"totalContactPrice ":(成交总额),"totalContactCount ":(成交总量),"totalCommission":
     * (业绩总额),"totalCommissionCount":(业绩总量),"currentContactCount ":(当月成交总量),"currentCommissionCount":
     * (当月业绩总量),"performance":(个人业绩)，"performanceCount":(团队业绩)，”cuPerformanceCount“：（人均业绩）
     * "userNo":(登录用户的员工工号),"userName":(登录用户的员工名称), "preReceiveMoney":"(预回款佣金)",
     * &nbsp&nbsp"discountMoney":"(折让佣金)",
     * &nbsp&nbsp"expectBrokerage":"(预期佣金)",
     * &nbsp&nbsp"dealPremium":(成交溢价),
     * &nbsp&nbsp"backDealPremium":（回款溢价),
     * "backCommission":(回款佣金)
     * },
     * "pStatistics":statistics},
     * &nbsp&nbsp"contactProportion":(个人成交总量环比),
     * &nbsp&nbsp"commissionProportion":(个人业绩总量环比)，
     * &nbsp&nbsp"contactUpDown":(个人成交总额环比)，
     * &nbsp&nbsp"commissionUpDown":(个人业绩总额环比)，"proportion":(团队业绩环比)
     * &nbsp&nbsp"upDown":(团队业绩百分比)
     * &nbsp&nbsp"curCompanyOnJob":(在职人数)以及
     * &nbsp&nbsp"curCompanyOnJobCount":(在岗网点)
     * }
     */

    private DataBean data;

    /**
     * Returns the held DataBean, or null when nothing was set. Callers reach both statistics
     * blocks and every ratio string through this one reference, so they should check it for null
     * before going deeper.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Stores the given reference without copying it, so later changes made through the caller's
     * object also show through getData.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being static, DataBean needs no enclosing header bean and can be created and filled on its
     * own. It holds two StatisticsBean blocks and eight String values, all null until set.
     */
    public static class DataBean {
        /**
         * statistics : {"totalContactPrice ":(成交总额),"totalContactCount ":(成交总量),"totalCommission":(业绩总额),
         * "totalCommissionCount":(业绩总量),"currentContactCount ":(当月成交总量),
         * "currentCommissionCount":(当月业绩总量),"performance":(个人业绩)，"performanceCount":(团队业绩)"userNo
         * ":(登录用户的员工工号),"userName":(登录用户的员工名称)},
         * "pStatistics":statistics}
         */

        private StatisticsBean statistics;
        /**
         * This is the same StatisticsBean type as statistics, so code that renders one block can
         * render the other through the same getters, only swapping which getter supplies the
         * block.
         */
        private StatisticsBean pStatistics;
        /**
         * Headcounts are held as String rather than int, so null or an empty string reaches the
         * caller unchanged. For example, Integer.parseInt on "" throws NumberFormatException, so
         * check before parsing.
         */
        private String curCompanyOnJob;
        private String curCompanyOnJobCount;
        /**
         * The four ratio fields, proportion and upDown are also plain text. Any sign, percent mark
         * or spacing in the incoming value is kept verbatim, since nothing here converts or
         * normalises it.
         */
        private String contactProportion;
        private String commissionProportion;
        private String contactUpDown;
        private String commissionUpDown;
        private String proportion;
        private String upDown;

        /**
         * Each accessor pair below reads or writes one field directly, with no validation,
         * trimming or default. Setting null stores null, and a later get returns null.
         */
        public String getContactProportion() {
            return contactProportion;
        }

        public void setContactProportion(String contactProportion) {
            this.contactProportion = contactProportion;
        }

        public String getCommissionProportion() {
            return commissionProportion;
        }

        public void setCommissionProportion(String commissionProportion) {
            this.commissionProportion = commissionProportion;
        }

        public String getContactUpDown() {
            return contactUpDown;
        }

        public void setContactUpDown(String contactUpDown) {
            this.contactUpDown = contactUpDown;
        }

        public String getCommissionUpDown() {
            return commissionUpDown;
        }

        public void setCommissionUpDown(String commissionUpDown) {
            this.commissionUpDown = commissionUpDown;
        }

        public String getProportion() {
            return proportion;
        }

        public void setProportion(String proportion) {
            this.proportion = proportion;
        }

        public String getUpDown() {
            return upDown;
        }

        public void setUpDown(String upDown) {
            this.upDown = upDown;
        }

        public String getCurCompanyOnJob() {
            return curCompanyOnJob;
        }

        public void setCurCompanyOnJob(String curCompanyOnJob) {
            this.curCompanyOnJob = curCompanyOnJob;
        }

        public String getCurCompanyOnJobCount() {
            return curCompanyOnJobCount;
        }

        public void setCurCompanyOnJobCount(String curCompanyOnJobCount) {
            this.curCompanyOnJobCount = curCompanyOnJobCount;
        }

        public StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(StatisticsBean statistics) {
            this.statistics = statistics;
        }

        /**
         * Under JavaBeans naming, getPStatistics and setPStatistics expose a property called
         * PStatistics, with the capital kept because the first two letters are upper case. The
         * field itself is pStatistics, so a mapper that binds by property and one that binds by
         * field look for different keys.
         */
        public StatisticsBean getPStatistics() {
            return pStatistics;
        }

        public void setPStatistics(StatisticsBean pStatistics) {
            this.pStatistics = pStatistics;
        }


    }

    /**
     * Flat holder for one block of totals and breakdowns, and it is the shape used by both
     * DataBean.statistics and DataBean.pStatistics. Every numeric-looking value is a String, and
     * the two flags are primitive booleans.
     */
    public static class StatisticsBean {
        /**
         * totalContactPrice : 0.0
         * totalContactCount : 0
         * totalCommission : 0.0
         * totalCommissionCount : 0
         * currentCommissionCount : 0
         * currentContactCount : 0
         * performance : 0.0
         * performanceCount : 0
         * userNo : 员工工号
         * userName : 员工名字
         * preReceiveMoney : (预回款佣金)
         * discountMoney : (折让佣金)
         * expectBrokerage : (预期佣金)
         */

        private String totalSales;

        /**
         * totalSales is declared apart from the other totals, but it works the same way: the
         * String is returned exactly as set, and it is null if never set.
         */
        public String getTotalSales() {
            return totalSales;
        }

        public void setTotalSales(String totalSales) {
            this.totalSales = totalSales;
        }

        /**
         * These accessors are named isCompanyQuery and setCompanyQuery, so JavaBeans naming gives
         * a property called companyQuery while the field is isCompanyQuery. Property-based and
         * field-based binding therefore expect different keys for this value.
         */
        public boolean isCompanyQuery() {
            return isCompanyQuery;
        }

        public void setCompanyQuery(boolean companyQuery) {
            isCompanyQuery = companyQuery;
        }

        /**
         * Same naming split as above: the property seen through these accessors is newRecord,
         * while the field is isNewRecord.
         */
        public boolean isNewRecord() {
            return isNewRecord;
        }

        public void setNewRecord(boolean newRecord) {
            isNewRecord = newRecord;
        }

        /**
         * These fields are declared below the methods that use them, which Java allows because
         * member order does not matter. Both booleans start false when never set, while every
         * String field here starts null.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        /**
         * Amounts and counts are all Strings. A total set as "0.0" comes back as "0.0", not as a
         * number, so sums, comparisons and formatting need explicit parsing first, with a guard
         * for null.
         */
        private String totalContactPrice;
        private String totalContactCount;
        private String totalCommission;
        private String totalCommissionCount;
        private String currentCommissionCount;
        private String currentContactCount;
        private String performance;
        private String performanceCount;
        private String cuPerformanceCount;
        private String userNo;
        private String userName;
        private String preReceiveMoney;
        private String discountMoney;
        private String expectBrokerage;
        private String showName;
        private String dealPremium;
        private String backDealPremium;
        private String backCommission;
        /**
         * These breakdown fields are independent Strings with no link to the totals above. Nothing
         * here checks that, say, shAgency, shRents and shSellBill add up to any other field, or
         * that they are present together.
         */
        private String shAgency;
        private String shRents;
        private String shSellBill;
        private String saleSellBill;
        private String salePerformance;

        /**
         * Performance figures for the same breakdowns follow the same rule: each one is set on its
         * own and may be null even when its companion count above is filled.
         */
        private String shPerformance;
        private String shAgencyPerformance;
        private String shRentsPerformance;
        private String shSellBillPerformance;
        public String getTotalContactPrice() {
            return totalContactPrice;
        }

        public void setTotalContactPrice(String totalContactPrice) {
            this.totalContactPrice = totalContactPrice;
        }

        public String getTotalContactCount() {
            return totalContactCount;
        }

        public void setTotalContactCount(String totalContactCount) {
            this.totalContactCount = totalContactCount;
        }

        public String getTotalCommission() {
            return totalCommission;
        }

        public void setTotalCommission(String totalCommission) {
            this.totalCommission = totalCommission;
        }

        public String getTotalCommissionCount() {
            return totalCommissionCount;
        }

        public void setTotalCommissionCount(String totalCommissionCount) {
            this.totalCommissionCount = totalCommissionCount;
        }

        public String getCurrentCommissionCount() {
            return currentCommissionCount;
        }

        public void setCurrentCommissionCount(String currentCommissionCount) {
            this.currentCommissionCount = currentCommissionCount;
        }

        public String getCurrentContactCount() {
            return currentContactCount;
        }

        public void setCurrentContactCount(String currentContactCount) {
            this.currentContactCount = currentContactCount;
        }

        public String getPerformance() {
            return performance;
        }

        public void setPerformance(String performance) {
            this.performance = performance;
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

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }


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

        /**
         * The export values are stored separately from totalCommission, totalSales and
         * performance. Setting one never updates the other, so callers that show both must fill
         * both.
         */
        private String exportCommission;
        private String exportSales;
        private String exportPerformance;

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

        /**
         * This is the accessor pair for conversionRate, whose field is declared last in the class.
         * The value is text and stays null until set.
         */
        public String getConversionRate() {
            return conversionRate;
        }

        public void setConversionRate(String conversionRate) {
            this.conversionRate = conversionRate;
        }

        private String conversionRate;
    }

}
