package com.cyleto.erp.bean;

public class ViewHouseOwnershipPlanInputReasonBean {

    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
