/*
 * Request payload for confirming an intent. It identifies the record by id, task and process
 * instance and carries contract and receipt details, all as Strings. The create factory sets flag
 * to "1" and leaves every other field null for the caller to fill.
 */
package com.cyleto.erp.bean;

public class RequestConfirmIntentBean {

    private String flag;
    private String id;
    /**
     * taskId and processInstanceId are set separately from id; nothing here links them or checks
     * them against each other.
     */
    private String taskId;
    private String processInstanceId;

    private String contractPhoto;
    /**
     * The receipt fields describe one payment: photo, beneficiary bank, card, account name,
     * amount, method, date, payer and remarks, each held as a String with no format check.
     */
    private String receiptPhoto;
    private String receiptBeneficiaryBank;
    private String receiptCard;
    private String receiptAccountName;
    /**
     * The amount is kept as text, so this bean does no decimal parsing or rounding.
     */
    private String receiptPayMoney;
    private String receiptPayMethod;
    private String receiptPayDate;
    private String receiptPayer;
    private String receiptRemarks;

    /**
     * Returns a request with flag "1"; any other flag value must be set explicitly after this
     * call.
     */
    public static RequestConfirmIntentBean create( ) {

        final RequestConfirmIntentBean requestBean = new RequestConfirmIntentBean( );
        requestBean.setFlag( "1" );

        return requestBean;
    }

    public String getId( ) {

        return this.id;
    }

    public void setId( final String id ) {

        this.id = id;
    }

    public String getProcessInstanceId( ) {

        return this.processInstanceId;
    }

    public void setProcessInstanceId( final String processInstanceId ) {

        this.processInstanceId = processInstanceId;
    }

    public String getFlag( ) {

        return this.flag;
    }

    public void setFlag( final String flag ) {

        this.flag = flag;
    }

    public String getContractPhoto( ) {

        return this.contractPhoto;
    }

    public void setContractPhoto( final String contractPhoto ) {

        this.contractPhoto = contractPhoto;
    }

    public String getReceiptPhoto( ) {

        return this.receiptPhoto;
    }

    public void setReceiptPhoto( final String receiptPhoto ) {

        this.receiptPhoto = receiptPhoto;
    }

    public String getReceiptBeneficiaryBank( ) {

        return this.receiptBeneficiaryBank;
    }

    public void setReceiptBeneficiaryBank( final String receiptBeneficiaryBank ) {

        this.receiptBeneficiaryBank = receiptBeneficiaryBank;
    }

    public String getReceiptCard( ) {

        return this.receiptCard;
    }

    public void setReceiptCard( final String receiptCard ) {

        this.receiptCard = receiptCard;
    }

    public String getReceiptAccountName( ) {

        return this.receiptAccountName;
    }

    public void setReceiptAccountName( final String receiptAccountName ) {

        this.receiptAccountName = receiptAccountName;
    }

    public String getReceiptPayMoney( ) {

        return this.receiptPayMoney;
    }

    public void setReceiptPayMoney( final String receiptPayMoney ) {

        this.receiptPayMoney = receiptPayMoney;
    }

    public String getReceiptPayMethod( ) {

        return this.receiptPayMethod;
    }

    public void setReceiptPayMethod( final String receiptPayMethod ) {

        this.receiptPayMethod = receiptPayMethod;
    }

    public String getReceiptPayDate( ) {

        return this.receiptPayDate;
    }

    public void setReceiptPayDate( final String receiptPayDate ) {

        this.receiptPayDate = receiptPayDate;
    }

    public String getReceiptPayer( ) {

        return this.receiptPayer;
    }

    public void setReceiptPayer( final String receiptPayer ) {

        this.receiptPayer = receiptPayer;
    }

    public String getReceiptRemarks( ) {

        return this.receiptRemarks;
    }

    public void setReceiptRemarks( final String receiptRemarks ) {

        this.receiptRemarks = receiptRemarks;
    }

    public void setTaskId( String taskId ) {
        this.taskId = taskId;
    }

    public String getTaskId( ) {
        return taskId;
    }
}
