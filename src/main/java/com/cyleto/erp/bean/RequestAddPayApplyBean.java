/*
 * Builds a payment application: payee account and bank details, type, reason, files, status,
 * workflow instance id, total amount and a list of PaymentApplyItems lines. create() starts that
 * list empty. The list has a getter but no setter, so lines are added through
 * getPaymentApplyItems(). Account information, bank, branch, payee name and type can be read back;
 * the other fields are set only.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;
import java.util.List;

public class RequestAddPayApplyBean {

    /**
     * Kept separate from bank and bankBranch; setting one does not fill the others.
     */
    private String accountInformation;
    private String accountType;
    private String bank;
    private String bankBranch;
    private String files;
    private String id;
    private String payeeName;
    /**
     * Null on a bean made with new, since only create() assigns it.
     */
    private List<PaymentApplyItems> paymentApplyItems;
    private String processInstanceId;
    private String reason;
    private String status;
    /**
     * Total stays whatever string the caller sets; it is not summed from paymentApplyItems here.
     */
    private String totleAmount;
    private String type;

    public static RequestAddPayApplyBean create() {
        RequestAddPayApplyBean requestAddPayApplyBean = new RequestAddPayApplyBean();
        requestAddPayApplyBean.paymentApplyItems = new ArrayList<>();
        return requestAddPayApplyBean;
    }

    public String getAccountInformation() {
        return accountInformation;
    }

    public void setAccountInformation(String accountInformation) {
        this.accountInformation = accountInformation;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public void setFiles(String files) {
        this.files = files;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public List<PaymentApplyItems> getPaymentApplyItems() {
        return paymentApplyItems;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTotleAmount(String totleAmount) {
        this.totleAmount = totleAmount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
