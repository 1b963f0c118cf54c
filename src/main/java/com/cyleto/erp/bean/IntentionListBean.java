/*
 * Serializable intention record for one HouseBean: an intention label, remarks, and minimum and
 * maximum rent and sale prices.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class IntentionListBean implements Serializable {

    private HouseBean house;
    private String intentionLabel;
    /**
     * Each bound is a separate string; nothing here checks that a minimum is at most its maximum
     * or that either one parses as a number.
     */
    private String maxRentPrice;
    private String maxSalePrice;
    private String minRentPrice;
    private String minSalePrice;
    private String remarks;

    public HouseBean getHouse() {
        return house;
    }

    public String getIntentionLabel() {
        return intentionLabel;
    }

    public String getMaxRentPrice() {
        return maxRentPrice;
    }

    public String getMaxSalePrice() {
        return maxSalePrice;
    }

    public String getMinRentPrice() {
        return minRentPrice;
    }

    public String getMinSalePrice() {
        return minSalePrice;
    }

    public String getRemarks() {
        return remarks;
    }
}
