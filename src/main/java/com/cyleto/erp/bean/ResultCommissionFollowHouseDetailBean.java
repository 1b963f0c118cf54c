/*
 * Wraps a single SaleCommissionBean, reached through getData().getSaleCommission(), and each step
 * may be null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultCommissionFollowHouseDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private SaleCommissionBean saleCommission;

        public SaleCommissionBean getSaleCommission() {
            return saleCommission;
        }
    }
}
