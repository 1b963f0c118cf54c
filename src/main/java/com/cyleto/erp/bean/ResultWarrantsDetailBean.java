/*
 * Holds a result whose data carries one warrants record. It reuses the WarrantsBean type nested in
 * QuanZhengJinDuDetailsBean rather than declaring its own.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultWarrantsDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private QuanZhengJinDuDetailsBean.WarrantsBean warrants;

        public QuanZhengJinDuDetailsBean.WarrantsBean getWarrants() {
            return warrants;
        }
    }
}
