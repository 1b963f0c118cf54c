/*
 * Carries the inputs for submitting a follow-up record as one Serializable object, such as the
 * follow type, item id, title, a prepared request bean and several option lists of Label. Most
 * setters return this so a caller can chain them while building the bundle; the four Label-list
 * setters return void and must be called as separate statements. Values are stored and returned as
 * given, with no checks or copying.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Java serialization of this object also writes the request bean, the customer type and the Label
 * lists, so those types and the list contents must themselves be Serializable or writing fails
 * with NotSerializableException.
 */
public class SubmitFollowBundleData implements Serializable {
    /**
     * -1 marks that no follow type has been chosen; a reader should check for it before using the
     * value, since setFollowType accepts any int.
     */
    private int followType = -1;
    private String itemId;
    private String houseNum;
    private String customerQualifications;
    private String customerTransferId;
    /**
     * Lists are kept by reference, so changes the caller makes to a list after setting it also
     * show up in this bundle.
     */
    private ArrayList<Label> changeCustomerInitData;
    private ArrayList<Label> singleSelectData;
    private String title;
    private RequestSubmitFollowBean requestBean;
    private String name;
    private String num;
    private ArrayList<String> houseFollowTypes;
    private ArrayList<Label> shCustomerInitData;
    private ArrayList<Label> ohCustomerInitData;
    private Label customerType;
    private String needFollowFrom;
    /**
     * Defaults to false; accessed through isPublicCustomer and setPublicCustomer.
     */
    private boolean isPublicCustomer;
    private String followFlag;

    /**
     * Both house fields are text and stay null unless their setters are called.
     */
    private String houseOwnerStatus;
    private String houseListType;

    public String getFollowFlag() {
        return followFlag;
    }

    public SubmitFollowBundleData setFollowFlag(String followFlag) {
        this.followFlag = followFlag;
        return this;
    }

    public boolean isPublicCustomer() {
        return isPublicCustomer;
    }

    public SubmitFollowBundleData setPublicCustomer(boolean publicCustomer) {
        isPublicCustomer = publicCustomer;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public SubmitFollowBundleData setTitle(String title) {
        this.title = title;
        return this;
    }

    public int getFollowType() {
        return followType;
    }

    public SubmitFollowBundleData setFollowType(int followType) {
        this.followType = followType;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public SubmitFollowBundleData setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }


    /**
     * Stores the request object itself, so edits to it after this call are seen by whoever later
     * reads getRequestBean.
     */
    public SubmitFollowBundleData setRequestBean(RequestSubmitFollowBean requestBean) {
        this.requestBean = requestBean;
        return this;
    }

    public RequestSubmitFollowBean getRequestBean() {
        return requestBean;
    }

    public String getHouseNum() {
        return houseNum;
    }

    public SubmitFollowBundleData setHouseNum(String houseNum) {
        this.houseNum = houseNum;
        return this;
    }

    public String getName() {
        return name;
    }

    public SubmitFollowBundleData setName(String name) {
        this.name = name;
        return this;
    }

    public String getNum() {
        return num;
    }

    public SubmitFollowBundleData setNum(String num) {
        this.num = num;
        return this;
    }

    /**
     * houseFollowTypes holds plain strings rather than Labels, and the list is stored as passed.
     */
    public SubmitFollowBundleData setHouseFollowTypes(ArrayList<String> houseFollowTypes) {
        this.houseFollowTypes = houseFollowTypes;
        return this;
    }

    public ArrayList<String> getHouseFollowTypes() {
        return houseFollowTypes;
    }

    public String getCustomerQualifications() {
        return customerQualifications;
    }

    public SubmitFollowBundleData setCustomerQualifications(String customerQualifications) {
        this.customerQualifications = customerQualifications;
        return this;
    }

    public SubmitFollowBundleData setCustomerTransferId(String customerTransferId) {
        this.customerTransferId = customerTransferId;
        return this;
    }

    public String getCustomerTransferId() {
        return customerTransferId;
    }


    /**
     * Returns void, unlike the chainable setters, so it cannot appear inside a setter chain.
     */
    public void setChangeCustomerInitData(ArrayList<Label> changeCustomerInitData) {
        this.changeCustomerInitData = changeCustomerInitData;
    }

    public ArrayList<Label> getChangeCustomerInitData() {
        return changeCustomerInitData;
    }


    public void setSingleSelectData(ArrayList<Label> singleSelectData) {
        this.singleSelectData = singleSelectData;
    }

    public ArrayList<Label> getSingleSelectData() {
        return singleSelectData;
    }


    public ArrayList<Label> getShCustomerInitData() {
        return shCustomerInitData;
    }

    public void setShCustomerInitData(ArrayList<Label> shCustomerInitData) {
        this.shCustomerInitData = shCustomerInitData;
    }

    public ArrayList<Label> getOhCustomerInitData() {
        return ohCustomerInitData;
    }

    public void setOhCustomerInitData(ArrayList<Label> ohCustomerInitData) {
        this.ohCustomerInitData = ohCustomerInitData;
    }

    public Label getCustomerType() {
        return customerType;
    }

    public SubmitFollowBundleData setCustomerType(Label customerType) {
        this.customerType = customerType;
        return this;
    }

    public SubmitFollowBundleData setNeedFollowFrom(String needFollowFrom) {
        this.needFollowFrom = needFollowFrom;
        return this;
    }

    public String getNeedFollowFrom() {
        return needFollowFrom;
    }

    public SubmitFollowBundleData setHouseOwnerStatus(String houseOwnerStatus) {
        this.houseOwnerStatus = houseOwnerStatus;
        return this;
    }

    public String getHouseOwnerStatus() {
        return houseOwnerStatus;
    }

    public SubmitFollowBundleData setHouseListType(String houseListType) {
        this.houseListType = houseListType;
        return this;
    }

    public String getHouseListType() {
        return houseListType;
    }
}
