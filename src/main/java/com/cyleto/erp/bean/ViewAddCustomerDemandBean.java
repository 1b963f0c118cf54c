/*
 * Holds one customer demand: multi-choice criteria such as house type, area, orientation, price
 * and lease terms, each kept as a list of Label choices, plus floor bounds and identifiers.
 * create() gives every list an empty ArrayList so callers can add choices without null checks,
 * while id, sn, companyId and the floor bounds stay null and the show flag stays false. Instances
 * travel in lists inside ViewAddCustomerDemandBundleBean and ViewAddCustomerInfoAndProjectBean.
 * Being Serializable, a bean can be written out whole only if the Label objects in its lists are
 * serializable as well.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ViewAddCustomerDemandBean implements Serializable {
    private String id;
    private String sn;
    private String companyId;
    /**
     * Each list holds the options chosen for one criterion, and an empty list means nothing was
     * chosen. A null list appears only after the plain constructor or a setter called with null.
     */
    private List<Label> businessType;
    private List<Label> houseType;
    private List<Label> desireArea;
    private List<Label> desireHouseNum;
    private List<Label> desireHouseSize;
    private List<Label> faceTo;
    private List<Label> decorationState;
    private List<Label> focus;
    private List<Label> userTo;
    private List<Label> payType;
    private List<Label> buyPrice;
    private List<Label> businessLimit;
    /**
     * Floor bounds are free strings; nothing here checks that they are numeric or that minFloor is
     * not above maxFloor.
     */
    private String minFloor;
    private String maxFloor;
    private List<Label> rentType;
    private List<Label> rentPrice;
    private List<Label> leaseCycle;

    /**
     * Exposed through isShow() and setShow(), so bean tools see a property named show; it defaults
     * to false.
     */
    private boolean isShow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    /**
     * Fills all fifteen list fields, each with its own empty ArrayList, so no two criteria share a
     * list. A new list field must be added here too, or its getter returns null.
     */
    public static ViewAddCustomerDemandBean create() {
        ViewAddCustomerDemandBean bean = new ViewAddCustomerDemandBean();
        bean.setBusinessType(new ArrayList<>());
        bean.setHouseType(new ArrayList<>());
        bean.setDesireArea(new ArrayList<>());
        bean.setDesireHouseNum(new ArrayList<>());
        bean.setDesireHouseSize(new ArrayList<>());
        bean.setFaceTo(new ArrayList<>());
        bean.setDecorationState(new ArrayList<>());
        bean.setFocus(new ArrayList<>());
        bean.setUserTo(new ArrayList<>());
        bean.setPayType(new ArrayList<>());
        bean.setBuyPrice(new ArrayList<>());
        bean.setBusinessLimit(new ArrayList<>());
        bean.setRentType(new ArrayList<>());
        bean.setRentPrice(new ArrayList<>());
        bean.setLeaseCycle(new ArrayList<>());
        return bean;
    }

    /**
     * Setters store the passed list itself and getters return that same list, so changes made
     * through either reference show up in the bean.
     */
    public List<Label> getRentType() {
        return rentType;
    }

    public void setRentType(List<Label> rentType) {
        this.rentType = rentType;
    }

    public List<Label> getRentPrice() {
        return rentPrice;
    }

    public void setRentPrice(List<Label> rentPrice) {
        this.rentPrice = rentPrice;
    }

    public List<Label> getLeaseCycle() {
        return leaseCycle;
    }

    public void setLeaseCycle(List<Label> leaseCycle) {
        this.leaseCycle = leaseCycle;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        this.isShow = show;
    }

    public void setBusinessType(List<Label> businessType) {
        this.businessType = businessType;
    }

    public List<Label> getBusinessType() {
        return businessType;
    }

    public void setHouseType(List<Label> houseType) {
        this.houseType = houseType;
    }

    public List<Label> getHouseType() {
        return houseType;
    }

    public void setDesireArea(List<Label> desireArea) {
        this.desireArea = desireArea;
    }

    public List<Label> getDesireArea() {
        return desireArea;
    }

    public void setDesireHouseNum(List<Label> desireHouseNum) {
        this.desireHouseNum = desireHouseNum;
    }

    public List<Label> getDesireHouseNum() {
        return desireHouseNum;
    }

    public void setDesireHouseSize(List<Label> desireHouseSize) {
        this.desireHouseSize = desireHouseSize;
    }

    public List<Label> getDesireHouseSize() {
        return desireHouseSize;
    }

    public void setFaceTo(List<Label> faceTo) {
        this.faceTo = faceTo;
    }

    public List<Label> getFaceTo() {
        return faceTo;
    }

    public void setDecorationState(List<Label> decorationState) {
        this.decorationState = decorationState;
    }

    public List<Label> getDecorationState() {
        return decorationState;
    }

    public void setFocus(List<Label> focus) {
        this.focus = focus;
    }

    public List<Label> getFocus() {
        return focus;
    }

    public void setUserTo(List<Label> userTo) {
        this.userTo = userTo;
    }

    public List<Label> getUserTo() {
        return userTo;
    }

    public void setPayType(List<Label> payType) {
        this.payType = payType;
    }

    public List<Label> getPayType() {
        return payType;
    }

    public void setBuyPrice(List<Label> buyPrice) {
        this.buyPrice = buyPrice;
    }

    public List<Label> getBuyPrice() {
        return buyPrice;
    }

    public void setBusinessLimit(List<Label> businessLimit) {
        this.businessLimit = businessLimit;
    }

    public List<Label> getBusinessLimit() {
        return businessLimit;
    }

    public void setMinFloor(String minFloor) {
        this.minFloor = minFloor;
    }

    public String getMinFloor() {
        return minFloor;
    }

    public void setMaxFloor(String maxFloor) {
        this.maxFloor = maxFloor;
    }

    public String getMaxFloor() {
        return maxFloor;
    }
}
