/*
 * Holds a loan payout: certificate, payout time, payout amount and the receiving bank as a
 * RequestIdBean. create() pre-fills beneficiaryBank so its id can be set through
 * getBeneficiaryBank(); with the plain constructor it stays null.
 */
package com.cyleto.erp.bean;

public class RequestLoanBean {

    private String certificate;
    private String outTime;
    /**
     * The amount is a String; nothing here parses it or checks its range or sign.
     */
    private String putOutMoney;
    private RequestIdBean beneficiaryBank;

    public static RequestLoanBean create(){
        RequestLoanBean bean = new RequestLoanBean();
        bean.setBeneficiaryBank(new RequestIdBean());
        return bean;
    }

    public String getPutOutMoney() {
        return putOutMoney;
    }

    public void setPutOutMoney(String putOutMoney) {
        this.putOutMoney = putOutMoney;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public RequestIdBean getBeneficiaryBank() {
        return beneficiaryBank;
    }

    public void setBeneficiaryBank(RequestIdBean beneficiaryBank) {
        this.beneficiaryBank = beneficiaryBank;
    }
}
