/*
 * Set-only request of four strings: the record id, a commission id, a return note and a status.
 * There is no factory, so callers use new and then call the setters.
 */
package com.cyleto.erp.bean;

public class RequestOhDealReturnBean {

    private String commissionId;
    private String id;
    private String returnNote;
    private String status;

    public void setCommissionId(String commissionId) {
        this.commissionId = commissionId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setReturnNote(String returnNote) {
        this.returnNote = returnNote;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
