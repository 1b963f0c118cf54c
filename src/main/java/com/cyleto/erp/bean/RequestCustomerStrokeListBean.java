/*
 * Carries paging plus filter fields for a customer list request: transport, office ids,
 * destination, flight number, schedule status, an arrival time window and customer type, together
 * with a nested RequestCustomerBean for customer-level filters. No map is built here; callers read
 * the values through getters. create() pre-fills paging and the nested bean so callers can start
 * setting filters at once.
 */
package com.cyleto.erp.bean;

public class RequestCustomerStrokeListBean extends RequestBaseListBean {

    private String transport;    private String officeIds;    private String destination;
    /**
     * arrivalTimeStart and arrivalTimeEnd are plain strings; no format or ordering between them is
     * checked here.
     */
    private String flightNumber;    private String schedulStatus;    private String arrivalTimeStart;
    private String arrivalTimeEnd;    private String customerType;
    private RequestCustomerBean saleCustomer;

    /**
     * Creates saleCustomer up front so callers can set nested filters through getSaleCustomer()
     * without a null check; on a bean made with new, such a call chain throws
     * NullPointerException.
     */
    public static RequestCustomerStrokeListBean create(){
        RequestCustomerStrokeListBean requestCustomerBean = new RequestCustomerStrokeListBean();
        RequestCustomerBean saleCustomer = new RequestCustomerBean();
        requestCustomerBean.setSaleCustomer(saleCustomer);
        requestCustomerBean.setPageNo("1");
        requestCustomerBean.setPageSize("10");
        return requestCustomerBean;
    }

    public String getTransport() {
        return transport;
    }

    public void setTransport(String transport) {
        this.transport = transport;
    }

    public String getOfficeIds() {
        return officeIds;
    }

    public void setOfficeIds(String officeIds) {
        this.officeIds = officeIds;
    }

    public String getDestination() {
        return destination;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public String getFlightNumber() {
        return flightNumber;
    }

    public void setFlightNumber(String flightNumber) {
        this.flightNumber = flightNumber;
    }

    public String getSchedulStatus() {
        return schedulStatus;
    }

    public void setSchedulStatus(String schedulStatus) {
        this.schedulStatus = schedulStatus;
    }

    public RequestCustomerBean getSaleCustomer() {
        return saleCustomer;
    }

    public void setSaleCustomer(RequestCustomerBean saleCustomer) {
        this.saleCustomer = saleCustomer;
    }

    public String getArrivalTimeStart() {
        return arrivalTimeStart;
    }

    public void setArrivalTimeStart(String arrivalTimeStart) {
        this.arrivalTimeStart = arrivalTimeStart;
    }

    public String getArrivalTimeEnd() {
        return arrivalTimeEnd;
    }

    public void setArrivalTimeEnd(String arrivalTimeEnd) {
        this.arrivalTimeEnd = arrivalTimeEnd;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCustomerType() {
        return customerType;
    }
}
