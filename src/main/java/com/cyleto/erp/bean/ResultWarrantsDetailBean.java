package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultWarrantsDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private Warrants warrants;

        public Warrants getWarrants() {
            return warrants;
        }
    }
}
