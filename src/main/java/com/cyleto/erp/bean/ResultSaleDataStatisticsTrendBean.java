package com.cyleto.erp.bean;

public class ResultSaleDataStatisticsTrendBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CommissionBean commission;
        private String endDate;
        private String starDate;
        private TotalBean total;

        public CommissionBean getCommission() {
            return commission;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getStarDate() {
            return starDate;
        }

        public TotalBean getTotal() {
            return total;
        }

        public static class TotalBean {
        }
    }
}
