/*
 * Holds the base information of an ownership plan as seven Strings: the real estate address,
 * changeFromUser, the land and house areas, and three prices. All values are null until set, and
 * create() returns an empty instance.
 */
package com.cyleto.erp.bean;

public class ViewOwnershipPlanBaseInfoBean {
    private String realEstateAddress;
    private String changeFromUser;
    /**
     * The areas are text and are not parsed here, so a value such as "120.5" must be converted by
     * the caller before any arithmetic.
     */
    private String landArea;
    private String housesArea;
    /**
     * The prices are also Strings and are kept exactly as given. To add net price "100" and tax
     * calculation price "20", both must be parsed first, which gives 120. Adding the Strings
     * directly would give "10020".
     */
    private String netPrice;
    private String taxCalculationPrice;
    private String contractDealPrice;

    public String getRealEstateAddress() {
        return realEstateAddress;
    }

    public void setRealEstateAddress(String realEstateAddress) {
        this.realEstateAddress = realEstateAddress;
    }

    public String getChangeFromUser() {
        return changeFromUser;
    }

    public void setChangeFromUser(String changeFromUser) {
        this.changeFromUser = changeFromUser;
    }

    public String getLandArea() {
        return landArea;
    }

    public void setLandArea(String landArea) {
        this.landArea = landArea;
    }

    public String getHousesArea() {
        return housesArea;
    }

    public void setHousesArea(String housesArea) {
        this.housesArea = housesArea;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }

    public String getTaxCalculationPrice() {
        return taxCalculationPrice;
    }

    public void setTaxCalculationPrice(String taxCalculationPrice) {
        this.taxCalculationPrice = taxCalculationPrice;
    }

    public String getContractDealPrice() {
        return contractDealPrice;
    }

    public void setContractDealPrice(String contractDealPrice) {
        this.contractDealPrice = contractDealPrice;
    }

    public static ViewOwnershipPlanBaseInfoBean create(){
        return new ViewOwnershipPlanBaseInfoBean();
    }
}
