/*
 * Wraps one SaleUnitBean inside a DataBean. Reaching it takes getData and then getSaleUnit, and
 * either step can return null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultSaleUnitInfoGetSaleUnitBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private SaleUnitBean saleUnit;

        public SaleUnitBean getSaleUnit() {
            return saleUnit;
        }
    }
}
