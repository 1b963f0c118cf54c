/*
 * Carries account details and a payee name as strings, plus a nested BankBean for the beneficiary
 * bank. Every value is read through a getter only.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ApplyListBean implements Serializable {

    private String accountInformation;
    private String accountType;
    private String backNumber;
    /**
     * beneficiaryBank is a full BankBean, so its own id, card, branch and company travel with this
     * object.
     */
    private BankBean beneficiaryBank;
    private String payeeName;
    private String type;
    /**
     * typeLabel sits beside type. Nothing here derives one from the other, so each holds only what
     * was stored in it.
     */
    private String typeLabel;

    public String getAccountInformation() {
        return accountInformation;
    }

    public String getAccountType() {
        return accountType;
    }

    public String getBackNumber() {
        return backNumber;
    }

    public BankBean getBeneficiaryBank() {
        return beneficiaryBank;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getType() {
        return type;
    }

    public String getTypeLabel() {
        return typeLabel;
    }
}
