package com.cyleto.erp.bean;

public class ResultSaleUnitInfoGetSaleUnitBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private SaleUnitBean saleUnit;

        public SaleUnitBean getSaleUnit() {
            return saleUnit;
        }
    }
}
