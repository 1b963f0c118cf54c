package com.cyleto.erp.bean;

public class ResultCustomerStatisticCustomerStatistics2Bean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ResultCustomerStatisticsBean.CustomerDateBean customerDate;

        public ResultCustomerStatisticsBean.CustomerDateBean getCustomerDate() {
            return customerDate;
        }
    }
}
