/*
 * Collects the fields submitted with a follow-up record: mostly free strings, plus nested house,
 * customer, visit registration and sale-customer look beans. Two getters, getHouse and
 * getCustomer, create their nested bean on first call and store it, so callers can chain into them
 * without a null check. Every other getter returns the field as stored, which may be null. create
 * is just the no-argument constructor, so nothing is pre-filled, and values are stored as given
 * with no validation.
 */
package com.cyleto.erp.bean;

public class RequestSubmitFollowBean {

    private String followReferral;

    private String followFlag;
    private String destination;
    private String flag;
    private String followType;
    private String alertText;
    private String alertTime;
    private String arrivalTime;
    private String flightNumber;
    private String transport;

    /**
     * Stays null until getHouse or setHouse runs.
     */
    private RequestHouseBean house;
    /**
     * Stays null until getCustomer fills it with a new RequestIdBean, or setCustomer runs.
     */
    private RequestIdBean customer;
    /**
     * A plain string id held apart from the nested customer bean; setting one does not touch the
     * other.
     */
    private String saleCustomerId;

    private String memoType;

    private RequestAddVisitBean visitRegistration;
    private String transferId;

    /**
     * Independent of customer and saleCustomerId; no method here copies a value between them.
     */
    private String customerId;
    private String details;
    private String from;
    private String intentionLevel;
    private String grade;

    private String customerTypeFlag;
    /**
     * Unlike house and customer, this and visitRegistration are not created on demand, so their
     * getters can return null.
     */
    private RequestSaleCustomerLookBean saleCustomerLook;
    private String needFollowFrom;


    /**
     * Adds nothing over the constructor: all fields start null, including the nested beans that
     * the lazy getters fill later.
     */
    public static RequestSubmitFollowBean create() {
        return new RequestSubmitFollowBean();
    }


    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    public String getAlertText() {
        return alertText;
    }

    public void setAlertText(String alertText) {
        this.alertText = alertText;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getAlertTime() {
        return alertTime;
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    /**
     * Builds the house bean through RequestHouseBean.create on the first call and keeps it, so
     * repeated calls return the same instance and edits made through it persist. After
     * setHouse(null), the next call builds a new one.
     */
    public RequestHouseBean getHouse() {
        if (house == null) {
            house = RequestHouseBean.create();
        }

        return house;
    }

    public void setHouse(RequestHouseBean house) {
        this.house = house;
    }

    /**
     * Same first-call creation as getHouse, but with the plain RequestIdBean constructor; the
     * result is stored, so later calls share it.
     */
    public RequestIdBean getCustomer() {
        if (customer == null) {
            customer = new RequestIdBean();
        }
        return customer;
    }

    public void setCustomer(RequestIdBean customer) {
        this.customer = customer;
    }


    public void setSaleCustomerId(String saleCustomerId) {
        this.saleCustomerId = saleCustomerId;
    }

    public String getSaleCustomerId() {
        return saleCustomerId;
    }

    public void setMemoType(String memoType) {
        this.memoType = memoType;
    }

    public String getMemoType() {
        return memoType;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }


    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public String getTransport() {
        return transport;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getDestination() {
        return destination;
    }

    /**
     * Returns null until setSaleCustomerLook is called; no bean is created here.
     */
    public RequestSaleCustomerLookBean getSaleCustomerLook() {
        return saleCustomerLook;
    }

    public void setSaleCustomerLook(RequestSaleCustomerLookBean saleCustomerLook) {
        this.saleCustomerLook = saleCustomerLook;
    }

    public void setVisitRegistration(RequestAddVisitBean visitRegistration) {
        this.visitRegistration = visitRegistration;
    }

    public RequestAddVisitBean getVisitRegistration() {
        return visitRegistration;
    }


    public void setTransferId(String transferId) {
        this.transferId = transferId;
    }

    public String getTransferId() {
        return transferId;
    }

    public void setFollowReferral(String followReferral) {
        this.followReferral = followReferral;
    }

    public String getFollowReferral() {
        return followReferral;
    }

    public void setCustomerTypeFlag(String customerTypeFlag) {
        this.customerTypeFlag = customerTypeFlag;
    }

    public String getCustomerTypeFlag() {
        return customerTypeFlag;
    }


    public String getIntentionLevel() {
        return intentionLevel;
    }

    public void setIntentionLevel(String intentionLevel) {
        this.intentionLevel = intentionLevel;
    }

    public void setFollowFlag(String followFlag) {
        this.followFlag = followFlag;
    }

    public String getFollowFlag() {
        return followFlag;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getGrade() {
        return grade;
    }


    public void setNeedFollowFrom(String needFollowFrom) {
        this.needFollowFrom = needFollowFrom;
    }

    public String getNeedFollowFrom() {
        return needFollowFrom;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }
}
