/*
 * Assembled by callers through setters: a number, a typeId and a saleDeal RequestIdBean; only
 * saleDeal has a getter here.
 */
package com.cyleto.erp.bean;

public class PaymentApplyItems {

    private String number;
    private RequestIdBean saleDeal;
    private String typeId;

    public void setNumber(String number) {
        this.number = number;
    }

    public RequestIdBean getSaleDeal() {
        return saleDeal;
    }

    public void setSaleDeal(RequestIdBean saleDeal) {
        this.saleDeal = saleDeal;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
