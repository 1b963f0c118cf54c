/*
 * Carries a deal report status change: id, new status, deal bill flag, refusal note and the
 * creating user. There is no create() factory, so createBy starts null and must be set through
 * setCreateBy before getCreateBy returns anything.
 */
package com.cyleto.erp.bean;

public class RequestChangeDealReportStatusBean {

    private RequestUserBean createBy;
    private String id;
    private String isDealBill;
    private String refuseNote;
    private String status;

    public RequestUserBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(RequestUserBean createBy) {
        this.createBy = createBy;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDealBill(String isDealBill) {
        this.isDealBill = isDealBill;
    }

    public void setRefuseNote(String refuseNote) {
        this.refuseNote = refuseNote;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
