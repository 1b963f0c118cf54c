/*
 * Holds four string labels for a demand: area, price, rent and room. There are only plain getters
 * and setters, with no defaults, checks or factory, so every field starts null and keeps whatever
 * a caller stores, including an empty string.
 */
package com.cyleto.erp.bean;

public class RequestDemandBean{

    private String areaLabel;
    private String priceLabel;
    private String rentLabel;
    private String room;

    public String getRoom() {
        return room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getAreaLabel() {
        return areaLabel;
    }

    public void setAreaLabel(String areaLabel) {
        this.areaLabel = areaLabel;
    }

    public String getPriceLabel() {
        return priceLabel;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public String getRentLabel() {
        return rentLabel;
    }

    public void setRentLabel(String rentLabel) {
        this.rentLabel = rentLabel;
    }
}
