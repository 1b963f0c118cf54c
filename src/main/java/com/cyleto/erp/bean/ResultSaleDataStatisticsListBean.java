/*
 * Holds sales statistics in one DataBean: a list of ListBean rows plus two StatisticsBean
 * summaries, statistics and lastStatistics. Each row gives a company and estate with commission,
 * set number, total and unit name. Because both summaries share one type, code can read the same
 * fields from each side by side. DataBean lets callers replace either summary and StatisticsBean
 * lets them replace unitNumber, while the rows have getters only.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultSaleDataStatisticsListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * lastStatistics and statistics are independent objects, so setting one never touches the
         * other. Either may be null; for example, if only setStatistics has been called,
         * getLastStatistics still returns null.
         */
        private ResultSaleDataStatisticsListBean.StatisticsBean lastStatistics;
        private List<ResultSaleDataStatisticsListBean.ListBean> list;
        private ResultSaleDataStatisticsListBean.StatisticsBean statistics;

        public ResultSaleDataStatisticsListBean.StatisticsBean getLastStatistics() {
            return lastStatistics;
        }

        public void setLastStatistics(ResultSaleDataStatisticsListBean.StatisticsBean lastStatistics) {
            this.lastStatistics = lastStatistics;
        }

        public List<ResultSaleDataStatisticsListBean.ListBean> getList() {
            return list;
        }

        public ResultSaleDataStatisticsListBean.StatisticsBean getStatistics() {
            return statistics;
        }

        public void setStatistics(ResultSaleDataStatisticsListBean.StatisticsBean statistics) {
            this.statistics = statistics;
        }
    }

    public static class ListBean implements Serializable {

        private String commission;
        /**
         * company holds a CompanyBean while companyName is a separate String. Nothing here fills
         * one from the other, so the two can differ.
         */
        private CompanyBean company;
        private String companyName;
        private String estateName;
        private String setNumber;
        private String total;
        private String unitName;

        public String getCommission() {
            return commission;
        }

        public CompanyBean getCompany() {
            return company;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getEstateName() {
            return estateName;
        }

        public String getSetNumber() {
            return setNumber;
        }

        public String getTotal() {
            return total;
        }

        public String getUnitName() {
            return unitName;
        }
    }

    public static class StatisticsBean implements Serializable {

        /**
         * Every measure is a String, so values such as commission must be parsed before summing.
         * Nothing in this class computes them from the ListBean rows.
         */
        private String area;
        private String backCommission;
        private String commission;
        private String setNumber;
        private String total;
        private String unitNumber;
        private String villageNumber;

        public String getArea() {
            return area;
        }

        public String getBackCommission() {
            return backCommission;
        }

        public String getCommission() {
            return commission;
        }

        public String getSetNumber() {
            return setNumber;
        }

        public String getTotal() {
            return total;
        }

        public String getUnitNumber() {
            return unitNumber;
        }

        public void setUnitNumber(String unitNumber) {
            this.unitNumber = unitNumber;
        }

        public String getVillageNumber() {
            return villageNumber;
        }
    }
}
