package com.cyleto.erp.bean;

public class ViewSubmitFollowInternetCustomerBean {

    private String details;

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }
}
