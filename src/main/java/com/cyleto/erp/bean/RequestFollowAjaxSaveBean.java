/*
 * Carries one follow-up save request: text fields for the follow itself, an int flag, nested
 * customer, house, look and visit beans, and a block of transport fields used for pick-up follows.
 * create() builds customer and house with plain constructors, hands the look bean to that type's
 * own factory, and leaves visitRegistration null. Nothing here checks that the transport fields
 * agree with customerTypeFlag, so whatever values the caller sets are carried as they are.
 */
package com.cyleto.erp.bean;

public class RequestFollowAjaxSaveBean {

    /**
     {
     "intentionLevel":"0",
     "alertTime":"2",
     "details":"3",
     "followType":"2",
     "flag":"1",
     "customer":{
     "id":"1"
     },
     "saleCustomerId":"1",
     "house":{
     "id":"1"
     },
     "saleCustomerLook":{
     "id":"1"
     }
     }
     */
    /**
     * intentionLevel : 0
     * alertTime : 2
     * details : 3
     * followType : 2
     * flag : 1
     * customer : {"id":"1"}
     * saleCustomerId : 1
     * house : {"id":"1"}
     * saleCustomerLook : {"id":"1"}
     */

    private String intentionLevel;
    private String alertTime;
    private String details;
    private String followType;
    /**
     * flag is the only primitive field, so it defaults to 0 and can never be absent, unlike the
     * string fields, which default to null; the sample in the class comment shows it as "1".
     */
    private int flag;
    private RequestCustomerBean customer;
    /**
     * saleCustomerId is a bare string kept apart from the nested customer object, so setting one
     * does not fill the other.
     */
    private String saleCustomerId;
    private RequestHouseBean house;
    private RequestSaleCustomerLookBean saleCustomerLook;
    /**
     * create() does not build visitRegistration, so getVisitRegistration() returns null until a
     * caller sets it.
     */
    private RequestAddVisitBean visitRegistration;
    private String followReferral;//		否		介绍人

    public RequestSaleCustomerLookBean getSaleCustomerLook() {
        return saleCustomerLook;
    }

    public void setSaleCustomerLook(RequestSaleCustomerLookBean saleCustomerLook) {
        this.saleCustomerLook = saleCustomerLook;
    }

    public RequestAddVisitBean getVisitRegistration() {
        return visitRegistration;
    }

    public void setVisitRegistration(RequestAddVisitBean visitRegistration) {
        this.visitRegistration = visitRegistration;
    }

    public String getIntentionLevel() {
        return intentionLevel;
    }

    public void setIntentionLevel(String intentionLevel) {
        this.intentionLevel = intentionLevel;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public RequestCustomerBean getCustomer() {
        return customer;
    }

    public void setCustomer(RequestCustomerBean customer) {
        this.customer = customer;
    }

    public String getSaleCustomerId() {
        return saleCustomerId;
    }

    public void setSaleCustomerId(String saleCustomerId) {
        this.saleCustomerId = saleCustomerId;
    }

    public RequestHouseBean getHouse() {
        return house;
    }

    public void setHouse(RequestHouseBean house) {
        this.house = house;
    }

    /**
     * Customer and house come from plain constructors, so the house's estate, building and keyUser
     * are null. saleCustomerLook is built by RequestSaleCustomerLookBean.create() instead of its
     * constructor.
     */
    public static RequestFollowAjaxSaveBean create() {
        RequestFollowAjaxSaveBean requestFollowAjaxSaveBean = new RequestFollowAjaxSaveBean();
        requestFollowAjaxSaveBean.setCustomer(new RequestCustomerBean());
        requestFollowAjaxSaveBean.setHouse(new RequestHouseBean());
        requestFollowAjaxSaveBean.setSaleCustomerLook(RequestSaleCustomerLookBean.create());
        return requestFollowAjaxSaveBean;
    }

    public String getFollowReferral() {
        return followReferral;
    }

    public void setFollowReferral(String followReferral) {
        this.followReferral = followReferral;
    }
    /**
     * These fields are declared after the methods, which Java allows. They are ordinary instance
     * fields that start at null, and create() leaves every one of them unset.
     */
    private String customerTypeFlag;//		否	有值表示添加接机类型的跟进（1：接机）
    private String memoType;//		否	跟进类型不为接机时不填（1：船，2：飞机）
    private String destination;//		否	跟进类型不为接机时不填	目的地
    private String transport;//		否	跟进类型不为接机时不填	交通工具（1：船，2：飞机）
    private String flightNumber;//		否	跟进类型不为接机时不填	班次号
    private String arrivalTime;//		否	跟进类型不为接机时不填	到达时间
    private String alertText;//           提醒内容
    /**
     * transferId is set on its own, and the class does not require it and customerTypeFlag to be
     * present together.
     */
    private String transferId;//		否	接送客户通知id

    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setCustomerTypeFlag(String customerTypeFlag) {
        this.customerTypeFlag = customerTypeFlag;
    }

    public String getCustomerTypeFlag() {
        return customerTypeFlag;
    }

    public void setMemoType(String memoType) {
        this.memoType = memoType;
    }

    public String getMemoType() {
        return memoType;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDestination() {
        return destination;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public String getTransport() {
        return transport;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }

    public void setAlertText(String alertText) {
        this.alertText = alertText;
    }

    public String getAlertText() {
        return alertText;
    }
}
