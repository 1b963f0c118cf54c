/*
 * Holds a payment receipt's details as public string fields that callers read and write directly;
 * only the amount also has a getter.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ReceiptBean implements Serializable {

    public String beneficiaryBank;
    public String card;
    public String currentApproverName;
    public String payDate;
    public String payMethodLabel;
    public String payMoney;
    public String payOrderNumber;
    public String payer;
    public String photo;
    public String statusLabel;

    public String getPayMoney() {
        return payMoney;
    }
}
