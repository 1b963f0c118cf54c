package com.cyleto.erp.bean;

public class Assets {

    private String sn;
    private StoreBean store;
    private String typeName;

    public String getSn() {
        return sn;
    }

    public StoreBean getStore() {
        return store;
    }

    public String getTypeName() {
        return typeName;
    }

    public static class StoreBean {

        private String name;

        public String getName() {
            return name;
        }
    }
}
