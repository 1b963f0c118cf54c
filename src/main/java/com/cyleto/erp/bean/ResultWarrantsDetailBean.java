package com.cyleto.erp.bean;

public class ResultWarrantsDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private Warrants warrants;

        public Warrants getWarrants() {
            return warrants;
        }
    }
}
