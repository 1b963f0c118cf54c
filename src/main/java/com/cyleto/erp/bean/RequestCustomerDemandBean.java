/*
 * Collects demand values as string fields plus three string lists: choosedHopeArea, focusList and
 * purposeList. The lists have getters but no setters, so callers fill them by adding to the list
 * the getter returns. create() makes that work by giving each list an empty ArrayList. The plain
 * constructor leaves all three null, and a getter call followed by add would throw
 * NullPointerException. Scalar fields keep the text passed in, and paired values such as
 * startFloor and endFloor are neither parsed nor compared.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RequestCustomerDemandBean implements Serializable {

    private String areaLabel;
    private String buyPayType;
    private List<String> choosedHopeArea;
    private String decorateModel;
    private String direction;
    private String endFloor;
    private List<String> focusList;
    private String hopeArea;
    private String leasingPeriod;
    private String priceLabel;
    private String purpose;
    private List<String> purposeList;
    private String rentLabel;
    private String rentPayType;
    private String room;
    private String serviceType;
    private String startFloor;
    private String tradeTerm;
    private String type;

    /**
     * Example: after create(), getFocusList().add("x") leaves focusList with one element, while
     * every string field is still null.
     */
    public static RequestCustomerDemandBean create() {
        RequestCustomerDemandBean requestCustomerDemandBean = new RequestCustomerDemandBean();
        requestCustomerDemandBean.choosedHopeArea = new ArrayList<>();
        requestCustomerDemandBean.focusList = new ArrayList<>();
        requestCustomerDemandBean.purposeList = new ArrayList<>();
        return requestCustomerDemandBean;
    }

    public void setAreaLabel(String areaLabel) {
        this.areaLabel = areaLabel;
    }

    public void setBuyPayType(String buyPayType) {
        this.buyPayType = buyPayType;
    }

    /**
     * Returns the live list, so a caller's additions change this bean directly; the same holds for
     * getFocusList and getPurposeList.
     */
    public List<String> getChoosedHopeArea() {
        return choosedHopeArea;
    }

    public void setDecorateModel(String decorateModel) {
        this.decorateModel = decorateModel;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    /**
     * Kept as text next to startFloor; nothing here checks that the end floor is not below the
     * start floor.
     */
    public void setEndFloor(String endFloor) {
        this.endFloor = endFloor;
    }

    public List<String> getFocusList() {
        return focusList;
    }

    public void setHopeArea(String hopeArea) {
        this.hopeArea = hopeArea;
    }

    public void setLeasingPeriod(String leasingPeriod) {
        this.leasingPeriod = leasingPeriod;
    }

    public void setPriceLabel(String priceLabel) {
        this.priceLabel = priceLabel;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public List<String> getPurposeList() {
        return purposeList;
    }

    public void setRentLabel(String rentLabel) {
        this.rentLabel = rentLabel;
    }

    public void setRentPayType(String rentPayType) {
        this.rentPayType = rentPayType;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public void setStartFloor(String startFloor) {
        this.startFloor = startFloor;
    }

    public void setTradeTerm(String tradeTerm) {
        this.tradeTerm = tradeTerm;
    }

    public void setType(String type) {
        this.type = type;
    }
}
