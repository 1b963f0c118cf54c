/*
 * Holds one customer trip or reminder entry as string fields that this class only sets and never
 * reads; create() is a plain factory with no nested objects to prepare.
 */
package com.cyleto.erp.bean;

public class RequestAddCustomerStrokeBean {

    /**
     * Alert and arrival times are stored as text in whatever format the caller gives; nothing here
     * parses or orders them.
     */
    private String alertTime;
    private String arrivalTime;
    private String customerType;
    private String destination;
    private String details;
    /**
     * Flight number and transport are independent fields; setting one does not clear or check the
     * other.
     */
    private String flightNumber;
    private String memoType;
    private String saleCustomerId;
    private String transport;

    public static RequestAddCustomerStrokeBean create() {
        return new RequestAddCustomerStrokeBean();
    }

    public void setAlertTime(String alertTime) {
        this.alertTime = alertTime;
    }

    public void setArrivalTime(String arrivalTime) {
        this.arrivalTime = arrivalTime;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public void setMemoType(String memoType) {
        this.memoType = memoType;
    }

    public void setSaleCustomerId(String saleCustomerId) {
        this.saleCustomerId = saleCustomerId;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }
}
