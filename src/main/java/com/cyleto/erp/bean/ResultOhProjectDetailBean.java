/*
 * Wraps one detail response whose data holds a single sale unit, read via getData().getSaleUnit().
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultOhProjectDetailBean extends BaseBean implements Serializable {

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
