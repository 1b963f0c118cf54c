/*
 * Describes an item by sn and type name, plus a nested StoreBean that holds only a store name.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * The outer class does not implement Serializable, though its StoreBean does.
 */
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

    public static class StoreBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }
    }
}
