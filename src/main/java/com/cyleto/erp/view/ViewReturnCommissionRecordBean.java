/*
 * Carries nine string fields with plain getters and setters, and has no logic or validation. Every
 * field starts as null, and each setter stores exactly the value it receives.
 */
package com.cyleto.erp.view;

import java.io.Serializable;

/**
 * With no serialVersionUID declared, Java computes one from the class shape. Adding or changing
 * members therefore makes previously serialized instances unreadable.
 */
public class ViewReturnCommissionRecordBean implements Serializable {

    private String payeeName;
    private String backNumber;
    private String accountType;
    private String type;
    private String typeLabel;
    private String accountInformation;
    private String branch;
    private String card;
    private String name;

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setBackNumber(String backNumber) {
        this.backNumber = backNumber;
    }

    public String getBackNumber() {
        return backNumber;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setAccountInformation(String accountInformation) {
        this.accountInformation = accountInformation;
    }

    public String getAccountInformation() {
        return accountInformation;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    public String getBranch() {
        return branch;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getCard() {
        return card;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

}
