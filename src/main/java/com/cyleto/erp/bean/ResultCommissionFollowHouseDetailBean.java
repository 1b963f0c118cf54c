package com.cyleto.erp.bean;

public class ResultCommissionFollowHouseDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SaleCommissionBean saleCommission;

        public SaleCommissionBean getSaleCommission() {
            return saleCommission;
        }
    }
}
