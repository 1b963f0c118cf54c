/*
 * One payment line of a house return, with date, price and status all stored as strings, so no
 * parsing or range check applies; create() returns the instance with all three null.
 */
package com.cyleto.erp.bean;

public class ViewOhReturnHousePaymentBean {

    private String date;
    private String price;
    private String status;

    public static ViewOhReturnHousePaymentBean create() {
        return new ViewOhReturnHousePaymentBean();
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
