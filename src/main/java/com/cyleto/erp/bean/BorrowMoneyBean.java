/*
 * Describes one borrowing record: bank and payee details, dates, amounts, a certificate and an
 * enclosure, and code fields with their labels. It also holds nested bank, office, sale-unit and
 * user beans. All values are strings except those nested beans.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class BorrowMoneyBean implements Serializable {

    /**
     * bank, bankBranch and bankNum are plain strings kept apart from loanBank, a BankBean. Nothing
     * here keeps the two in step.
     */
    private String bank;
    private String bankBranch;
    private String bankNum;
    /**
     * Every date is stored as a string, so its format is whatever was assigned, and no order
     * between borrow, loan and return dates is checked.
     */
    private String borrowDate;
    /**
     * cancelFlag and isPaycard are strings, not booleans, so callers compare their text.
     */
    private String cancelFlag;
    private String certificate;
    private String createDate;
    private String description;
    private String enclosure;
    private String id;
    private String isPaycard;
    private BankBean loanBank;
    private String loanDate;
    /**
     * Each code field (objType, payType, status) has a separate label field. Both are stored as
     * given, and nothing here maps one to the other.
     */
    private String objType;
    private String objTypeLabel;
    private OfficeBean office;
    private String payType;
    private String payTypeLabel;
    private String payeeName;
    private String processInstanceId;
    /**
     * returnAmount, surplusAmount and totalAmount are all strings. Nothing here parses them or
     * checks that they add up, so any sum is left to the caller after parsing.
     */
    private String returnAmount;
    private String returnDate;
    private SaleUnitBean saleUnit;
    private String sn;
    private String status;
    private String statusLabel;
    private String surplusAmount;
    private String totalAmount;
    private String typeId;
    private String typeName;
    private UserBean user;

    public String getBank() {
        return bank;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public String getBankNum() {
        return bankNum;
    }

    public String getBorrowDate() {
        return borrowDate;
    }

    public String getCancelFlag() {
        return cancelFlag;
    }

    public String getCertificate() {
        return certificate;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getDescription() {
        return description;
    }

    public String getEnclosure() {
        return enclosure;
    }

    /**
     * This is the only setter in the class, and id has no getter here, so the value can be written
     * through this class but not read back through it.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getIsPaycard() {
        return isPaycard;
    }

    public BankBean getLoanBank() {
        return loanBank;
    }

    public String getLoanDate() {
        return loanDate;
    }

    public String getObjType() {
        return objType;
    }

    public String getObjTypeLabel() {
        return objTypeLabel;
    }

    public OfficeBean getOffice() {
        return office;
    }

    public String getPayType() {
        return payType;
    }

    public String getPayTypeLabel() {
        return payTypeLabel;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getReturnAmount() {
        return returnAmount;
    }

    public String getReturnDate() {
        return returnDate;
    }

    public SaleUnitBean getSaleUnit() {
        return saleUnit;
    }

    public String getSn() {
        return sn;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getSurplusAmount() {
        return surplusAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public UserBean getUser() {
        return user;
    }
}
