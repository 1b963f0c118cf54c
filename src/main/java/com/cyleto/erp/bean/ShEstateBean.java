package com.cyleto.erp.bean;

public class ShEstateBean {

    private String attributionArea;
    private String electricity;
    private String parking;
    private String photo;
    private String plotRatio;
    private String propertyFee;
    private String surrounding;
    private String waterRate;

    public String getAttributionArea() {
        return attributionArea;
    }

    public String getElectricity() {
        return electricity;
    }

    public String getParking() {
        return parking;
    }

    public String getPhoto() {
        return photo;
    }

    public String getPlotRatio() {
        return plotRatio;
    }

    public String getPropertyFee() {
        return propertyFee;
    }

    public String getSurrounding() {
        return surrounding;
    }

    public String getWaterRate() {
        return waterRate;
    }
}
