/*
 * Records a viewing of a unit by a customer, with confirmation bill, date, remarks and id, as
 * setter-only strings; create() is a plain factory.
 */
package com.cyleto.erp.bean;

public class RequestAddShowLookBean {

    private String confirmBill;
    private String customerId;
    private String id;
    /**
     * The date is text; its format and range are not checked.
     */
    private String lookDate;
    private String remarks;
    private String unitId;

    public static RequestAddShowLookBean create() {
        return new RequestAddShowLookBean();
    }

    public void setConfirmBill(String confirmBill) {
        this.confirmBill = confirmBill;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLookDate(String lookDate) {
        this.lookDate = lookDate;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
