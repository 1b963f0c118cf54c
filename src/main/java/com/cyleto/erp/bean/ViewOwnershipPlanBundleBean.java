/*
 * Gathers one house's estate name, room counts, area, orientation, decoration, prices and
 * authentication flag into a single Serializable holder of strings. Each of the three static
 * convertToSelf overloads starts from create() and copies fields from a different source: a house
 * detail response, an update bean, or an add-house bean. The first two overloads skip every house
 * field when the nested house is null, but they still copy the authentication flag. The add-house
 * overload reads public fields directly and leaves isAuthentication null. Numeric sources become
 * text through String.valueOf.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Serializable, so every field has to stay serializable; at present all of them are Strings.
 */
public class ViewOwnershipPlanBundleBean implements Serializable {
    private String estateName;
    //装修程度
    private String decorateModelLabel;
    //朝向
    private String directionLabel;
    //房屋面积
    private String acreage;
    //厨房数量
    private String kitchen;
    //阳台数量
    private String veranda;
    //卫生间数量
    private String toilet;
    //厅数量
    private String livingRoom;
    //卧室数量
    private String room;
    //总价
    private String salePrice;
    //月租
    private String rentPrice;

    /**
     * Copied verbatim from the source's getIsAuthentication(); this class never parses or checks
     * its value.
     */
    private String isAuthentication;

    /**
     * 售房单价
     */
    private String saleUnitPrice;

    /**
     * Plain factory; each converter begins from it, so any field a converter does not set stays
     * null.
     */
    public static ViewOwnershipPlanBundleBean create() {

        return new ViewOwnershipPlanBundleBean();
    }

    /**
     * Reads the house through getData().getShHouse(), so both the argument and its getData() must
     * be non-null.
     */
    public static ViewOwnershipPlanBundleBean convertToSelf(ShHouseDetailBean houseDetailBean) {
        ViewOwnershipPlanBundleBean bundleBean = ViewOwnershipPlanBundleBean.create();
        ShHouseBean planData = houseDetailBean.getData().getShHouse();
        // With no house, every house field stays null and only the authentication flag further
        // down gets filled.
        if (planData != null) {
            bundleBean.setEstateName(planData.getEstateName());
            // getHouseCommission() is dereferenced with no check, so any house passed in must
            // carry a commission.
            bundleBean.setRentPrice(planData.getHouseCommission().getRentPrice());
            bundleBean.setSalePrice(planData.getHouseCommission().getSalePrice());

            // Copied as-is, so a null unit price stays null here; the update overload needs a
            // guard only because it converts with String.valueOf.
            bundleBean.setSaleUnitPrice(planData.getHouseCommission().getSaleUnitPrice());

            bundleBean.setRoom(planData.getRoom());
            bundleBean.setLivingRoom(planData.getLivingRoom());
            bundleBean.setToilet(planData.getToilet());
            bundleBean.setVeranda(planData.getVeranda());
            bundleBean.setKitchen(planData.getKitchen());
            bundleBean.setAcreage(planData.getAcreage());
            bundleBean.setDirectionLabel(planData.getDirectionLabel());
            bundleBean.setDecorateModelLabel(planData.getDecorateModelLabel());
        }
        // Sits outside the house check, so the flag is set even when the response holds no house.
        bundleBean.setIsAuthentication(houseDetailBean.getData().getIsAuthentication());
        return bundleBean;
    }

    /**
     * Has the same shape as the detail overload, but the house is read straight from the bean
     * rather than through getData().
     */
    public static ViewOwnershipPlanBundleBean convertToSelf(UpDataHouseBean houseUpDataBean) {
        ViewOwnershipPlanBundleBean bundleBean = ViewOwnershipPlanBundleBean.create();
        UpDataHouseBean.ShHouse planData = houseUpDataBean.getShHouse();
        if (planData != null) {
            bundleBean.setEstateName(planData.getEstateName());
            bundleBean.setRentPrice(planData.getHouseCommission().getRentPrice());
            bundleBean.setSalePrice(planData.getHouseCommission().getSalePrice());
            // String.valueOf(Object) would turn a null into the text "null", so the check leaves
            // the field null in that case instead.
            if (planData.getHouseCommission().getSaleUnitPrice() != null){
                bundleBean.setSaleUnitPrice(String.valueOf(planData.getHouseCommission().getSaleUnitPrice()));
            }
            bundleBean.setRoom(planData.getRoom());
            bundleBean.setLivingRoom(planData.getLivingRoom());
            bundleBean.setToilet(planData.getToilet());
            bundleBean.setVeranda(planData.getVeranda());
            bundleBean.setKitchen(planData.getKitchen());
            // String.valueOf turns a numeric area such as 89.5 into the text "89.5".
            bundleBean.setAcreage(String.valueOf(planData.getAcreage()));
            bundleBean.setDirectionLabel(planData.getDirectionLabel());
            bundleBean.setDecorateModelLabel(planData.getDecorateModelLabel());
        }
        bundleBean.setIsAuthentication(houseUpDataBean.getIsAuthentication());
        return bundleBean;
    }

    /**
     * No authentication source is read here, so isAuthentication stays null in the result.
     */
    public static ViewOwnershipPlanBundleBean convertToSelf(AddHouseInfoBean houseAddBean) {
        ViewOwnershipPlanBundleBean bundleBean = ViewOwnershipPlanBundleBean.create();
        // A missing estate gives an empty name "" rather than null, unlike the other two
        // overloads.
        bundleBean.setEstateName(houseAddBean.estate == null ? "" : houseAddBean.estate.estateName);
        bundleBean.setRentPrice(houseAddBean.getHouseCommission().rentPrice);
        bundleBean.setSalePrice(houseAddBean.getHouseCommission().salePrice);

        // TextUtils.isEmpty is true for both null and "", so an empty unit price leaves the field
        // null rather than storing "".
        if (!TextUtils.isEmpty(houseAddBean.getHouseCommission().saleUnitPrice)){
            bundleBean.setSaleUnitPrice(houseAddBean.getHouseCommission().saleUnitPrice);
        }

        bundleBean.setRoom(houseAddBean.room);
        bundleBean.setLivingRoom(houseAddBean.livingRoom);
        bundleBean.setToilet(houseAddBean.toilet);
        bundleBean.setVeranda(houseAddBean.veranda);
        bundleBean.setKitchen(houseAddBean.kitchen);
        bundleBean.setAcreage(String.valueOf(houseAddBean.acreage));
        bundleBean.setDirectionLabel(houseAddBean.directionLabel);
        bundleBean.setDecorateModelLabel(houseAddBean.decorateModelLabel);
        return bundleBean;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public String getEstateName() {
        return estateName;
    }

    public void setDecorateModelLabel(String decorateModelLabel) {
        this.decorateModelLabel = decorateModelLabel;
    }

    public String getDecorateModelLabel() {
        return decorateModelLabel;
    }

    public void setDirectionLabel(String directionLabel) {
        this.directionLabel = directionLabel;
    }

    public String getDirectionLabel() {
        return directionLabel;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setKitchen(String kitchen) {
        this.kitchen = kitchen;
    }

    public String getKitchen() {
        return kitchen;
    }

    public void setVeranda(String veranda) {
        this.veranda = veranda;
    }

    public String getVeranda() {
        return veranda;
    }

    public void setToilet(String toilet) {
        this.toilet = toilet;
    }

    public String getToilet() {
        return toilet;
    }

    public void setLivingRoom(String livingRoom) {
        this.livingRoom = livingRoom;
    }

    public String getLivingRoom() {
        return livingRoom;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getRoom() {
        return room;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setRentPrice(String rentPrice) {
        this.rentPrice = rentPrice;
    }

    public String getRentPrice() {
        return rentPrice;
    }

    public void setIsAuthentication(String isAuthentication) {
        this.isAuthentication = isAuthentication;
    }

    public String getIsAuthentication() {
        return isAuthentication;
    }

    public String getSaleUnitPrice() {
        return saleUnitPrice;
    }

    public void setSaleUnitPrice(String saleUnitPrice) {
        this.saleUnitPrice = saleUnitPrice;
    }
}
