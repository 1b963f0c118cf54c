/*
 * Holds a house report for a customer, with appointment, customer details, remarks, unit id and an
 * id, as setter-only strings.
 */
package com.cyleto.erp.bean;

public class RequestAddOhHouseReportBean {

    /**
     * Appointment time is text; no format is enforced.
     */
    private String appointment;
    private String customerId;
    private String customerNum;
    private String customerTel;
    /**
     * Left null unless set; this class attaches no meaning to a missing id.
     */
    private String id;
    private String remarks;
    private String unitId;

    /**
     * Plain factory; no nested objects need creating.
     */
    public static RequestAddOhHouseReportBean create() {
        return new RequestAddOhHouseReportBean();
    }

    public void setAppointment(String appointment) {
        this.appointment = appointment;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerNum(String customerNum) {
        this.customerNum = customerNum;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
