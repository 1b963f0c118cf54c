/*
 * Plain holder of text fields describing an added receipt (photo, bank, card, account name,
 * amount, method, date, payer, remarks), plus a contract photo, a record id, a task id and two
 * flags. The static create() factory is the only code that does more than get or set: it returns
 * an instance with flag set to "1" and changeHouseOrAddBrokerage set to "2". A bean built with the
 * bare constructor leaves every field null, including those two. Callers that rely on the preset
 * flag values should build the bean through create().
 */
package com.cyleto.erp.bean;

public class RequestSaveNewIntentBean {
    private String id;
    private String contractPhoto;
    private String addReceiptPhoto;
    private String addReceiptBeneficiaryBank;
    private String addReceiptCard;
    private String addReceiptAccountName;
    /**
     * The amount is kept as text. Nothing here parses or checks it, so a malformed number passes
     * through unchanged.
     */
    private String addReceiptPayMoney;
    private String addReceiptPayMethod;
    private String addReceiptPayDate;
    private String addReceiptPayer;
    private String addReceiptRemarks;

    /**
     * flag and changeHouseOrAddBrokerage are the two fields create() presets; setters can still
     * overwrite them afterwards.
     */
    private String flag;
    private String changeHouseOrAddBrokerage;
    private String taskId;

    /**
     * Presets flag "1" and changeHouseOrAddBrokerage "2" and leaves every other field, such as id
     * and taskId, null. The caller fills those in before the bean is used.
     */
    public static RequestSaveNewIntentBean create(){
        RequestSaveNewIntentBean requestSaveNewIntentBean = new RequestSaveNewIntentBean();
        requestSaveNewIntentBean.setFlag("1");
        requestSaveNewIntentBean.setChangeHouseOrAddBrokerage("2");
        return requestSaveNewIntentBean;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContractPhoto() {
        return contractPhoto;
    }

    public void setContractPhoto(String contractPhoto) {
        this.contractPhoto = contractPhoto;
    }

    public String getAddReceiptPhoto() {
        return addReceiptPhoto;
    }

    public void setAddReceiptPhoto(String addReceiptPhoto) {
        this.addReceiptPhoto = addReceiptPhoto;
    }

    public String getAddReceiptBeneficiaryBank() {
        return addReceiptBeneficiaryBank;
    }

    public void setAddReceiptBeneficiaryBank(String addReceiptBeneficiaryBank) {
        this.addReceiptBeneficiaryBank = addReceiptBeneficiaryBank;
    }

    public String getAddReceiptCard() {
        return addReceiptCard;
    }

    public void setAddReceiptCard(String addReceiptCard) {
        this.addReceiptCard = addReceiptCard;
    }

    public String getAddReceiptAccountName() {
        return addReceiptAccountName;
    }

    public void setAddReceiptAccountName(String addReceiptAccountName) {
        this.addReceiptAccountName = addReceiptAccountName;
    }

    public String getAddReceiptPayMoney() {
        return addReceiptPayMoney;
    }

    public void setAddReceiptPayMoney(String addReceiptPayMoney) {
        this.addReceiptPayMoney = addReceiptPayMoney;
    }

    public String getAddReceiptPayMethod() {
        return addReceiptPayMethod;
    }

    public void setAddReceiptPayMethod(String addReceiptPayMethod) {
        this.addReceiptPayMethod = addReceiptPayMethod;
    }

    public String getAddReceiptPayDate() {
        return addReceiptPayDate;
    }

    public void setAddReceiptPayDate(String addReceiptPayDate) {
        this.addReceiptPayDate = addReceiptPayDate;
    }

    public String getAddReceiptPayer() {
        return addReceiptPayer;
    }

    public void setAddReceiptPayer(String addReceiptPayer) {
        this.addReceiptPayer = addReceiptPayer;
    }

    public String getAddReceiptRemarks() {
        return addReceiptRemarks;
    }

    public void setAddReceiptRemarks(String addReceiptRemarks) {
        this.addReceiptRemarks = addReceiptRemarks;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getChangeHouseOrAddBrokerage() {
        return changeHouseOrAddBrokerage;
    }

    public void setChangeHouseOrAddBrokerage(String changeHouseOrAddBrokerage) {
        this.changeHouseOrAddBrokerage = changeHouseOrAddBrokerage;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }
}
