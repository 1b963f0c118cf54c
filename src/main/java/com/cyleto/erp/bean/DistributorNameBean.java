package com.cyleto.erp.bean;

/**
 * Holds a distributor id and name as two strings, each with a getter only.
 */
public class DistributorNameBean {

    private String distributorName;
    private String id;

    public String getDistributorName() {
        return distributorName;
    }

    public String getId() {
        return id;
    }
}
