/*
 * Carries the fields of one approval action: identifiers for the record, task and process
 * instance, the opinion and flag, plus money amounts, bank and loan details, dates and attachment
 * strings grouped into per-step sections. create() is the intended starting point. It fills nine
 * nested beans, namely the act, three bank beans, three loan beans, the sale unit and the lend
 * bean, so callers can set their fields at once. Unlike RequestApprovalListBean, the getters here
 * are not lazy, so a bean built with new returns null for every nested object until it is set.
 */
package com.cyleto.erp.bean;

public class RequestApprovalBean {

    private String id;
    private String type;
    private String flag;
    private String opinion;
    private RequestActBean act;
    private String checkWay;
    private String remarks;
    private String taskId;
    private String processInstanceId;


    /**
     * Money amounts are kept as strings. This bean does no parsing or rounding, so the number
     * format is whatever the caller supplies.
     */
    private String allotMoney;
    private String partAllotMoney;
    private String certificatePart;
    private String payedOutMoney;
    private RequestLendBean lend;
    /*划款相关字段*/
    private RequestBankBean outBeneficiaryBank;
    private RequestLoanBean allotCashierLoan; // 划款身份证

    /*抵押注销相关字段*/
    private RequestLoanBean reverseCashierLoan; // 注销抵押身份证
    //对公转账相关字段
    private RequestBankBean beneficiaryBank; // 收款公司
    private RequestLoanBean payCashierLoan; // 出纳身份证

    /*公证抵押相关需要字段*/
    private String certificate;
    /**
     * loanBank is a third bank bean, separate from beneficiaryBank and outBeneficiaryBank.
     * create() gives each its own empty instance, so filling one never changes the others.
     */
    private RequestBankBean loanBank;
    /**
     * loanDate, outDate and outTime are unrelated strings. Nothing here derives one from another
     * or checks their order.
     */
    private String loanDate;
    private String outDate;
    private String comment;
    private String outTime;

    /**
     * Attachments such as photo, lostNotePhoto and collectFile are each held as a single string
     * that the bean neither splits nor validates.
     */
    private String photo;
    private String status; //状态
    private String loanStatus; //对公转账打款状态

    private String lendingTime;

    private String assetsId;

    private RequestIdBean saleUnit;

    private String commissionDueDate; // 汇票到期日期

    private String collectFile;

    /**
     * Returns the lend bean as stored. It is null unless it was set or the bean came from
     * create(), and the same holds for every nested getter in this class.
     */
    public RequestLendBean getLend() {
        return lend;
    }

    public void setLend(RequestLendBean lend) {
        this.lend = lend;
    }

    public String getAllotMoney() {
        return allotMoney;
    }

    public void setAllotMoney(String allotMoney) {
        this.allotMoney = allotMoney;
    }

    public String getPartAllotMoney() {
        return partAllotMoney;
    }

    public void setPartAllotMoney(String partAllotMoney) {
        this.partAllotMoney = partAllotMoney;
    }

    public String getCertificatePart() {
        return certificatePart;
    }

    public void setCertificatePart(String certificatePart) {
        this.certificatePart = certificatePart;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public RequestLoanBean getAllotCashierLoan() {
        return allotCashierLoan;
    }

    public void setAllotCashierLoan(RequestLoanBean allotCashierLoan) {
        this.allotCashierLoan = allotCashierLoan;
    }

    public RequestBankBean getOutBeneficiaryBank() {
        return outBeneficiaryBank;
    }

    public void setOutBeneficiaryBank(RequestBankBean outBeneficiaryBank) {
        this.outBeneficiaryBank = outBeneficiaryBank;
    }

    public String getPayedOutMoney() {
        return payedOutMoney;
    }

    public void setPayedOutMoney(String payedOutMoney) {
        this.payedOutMoney = payedOutMoney;
    }

    public RequestLoanBean getReverseCashierLoan() {
        return reverseCashierLoan;
    }

    public void setReverseCashierLoan(RequestLoanBean reverseCashierLoan) {
        this.reverseCashierLoan = reverseCashierLoan;
    }

    public String getOutDate() {
        return outDate;
    }

    public void setOutDate(String outDate) {
        this.outDate = outDate;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public RequestBankBean getBeneficiaryBank() {
        return beneficiaryBank;
    }

    public void setBeneficiaryBank(RequestBankBean beneficiaryBank) {
        this.beneficiaryBank = beneficiaryBank;
    }

    public RequestLoanBean getPayCashierLoan() {
        return payCashierLoan;
    }

    public void setPayCashierLoan(RequestLoanBean payCashierLoan) {
        this.payCashierLoan = payCashierLoan;
    }

    /**
     * approvalStatus is kept apart from status and loanStatus. The bean stores all three
     * independently and never derives one from another.
     */
    private String approvalStatus;

    public String getApprovalStatus() {
        return approvalStatus;
    }

    public void setApprovalStatus(String approvalStatus) {
        this.approvalStatus = approvalStatus;
    }

    public String getOpinion() {
        return opinion;
    }

    public void setOpinion(String opinion) {
        this.opinion = opinion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RequestActBean getAct() {
        return act;
    }

    public void setAct(RequestActBean act) {
        this.act = act;
    }

    public String getCheckWay() {
        return checkWay;
    }

    public void setCheckWay(String checkWay) {
        this.checkWay = checkWay;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * Builds a ready-to-fill approval bean. The three loan beans come from
     * RequestLoanBean.create(), while the other six nested beans use plain constructors, so
     * whatever RequestLoanBean.create() sets up applies only to the loan beans. Each nested field
     * gets its own new instance, so two beans made here never share nested state, and plain string
     * fields stay null.
     */
    public static RequestApprovalBean create(){
        RequestApprovalBean bean = new RequestApprovalBean();
        bean.setAct(new RequestActBean());
        bean.setBeneficiaryBank(new RequestBankBean());
        bean.setPayCashierLoan(RequestLoanBean.create());
        bean.setLoanBank(new RequestBankBean());
        bean.setSaleUnit(new RequestIdBean());
        bean.setReverseCashierLoan(RequestLoanBean.create());
        bean.setAllotCashierLoan(RequestLoanBean.create());
        bean.setOutBeneficiaryBank(new RequestBankBean());
        bean.setLend(new RequestLendBean());
        return bean;
    }

    public String getLoanDate() {
        return loanDate;
    }

    public void setLoanDate(String loanDate) {
        this.loanDate = loanDate;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public RequestBankBean getLoanBank() {
        return loanBank;
    }

    public void setLoanBank(RequestBankBean loanBank) {
        this.loanBank = loanBank;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFlag() {
        return flag;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }

    private String lostNotePhoto; //遗失房产证

    public void setLostNotePhoto(String lostNotePhoto) {
        this.lostNotePhoto = lostNotePhoto;
    }

    public String getLostNotePhoto() {
        return lostNotePhoto;
    }

    /**
     * operatorId is a bare string and is only ever set through setOperatorId(). create() leaves it
     * null.
     */
    private String operatorId;

    public void setCommissionDueDate(String commissionDueDate) {
        this.commissionDueDate = commissionDueDate;
    }

    public String getCommissionDueDate() {
        return commissionDueDate;
    }

    public void setOperatorId(String operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperatorId() {
        return operatorId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setLoanStatus(String loanStatus) {
        this.loanStatus = loanStatus;
    }

    public String getLoanStatus() {
        return loanStatus;
    }

    /**
     * The setter sits above its field, which Java allows because member order does not matter for
     * instance methods.
     */
    public void setProcInsId(String procInsId) {
        this.procInsId = procInsId;
    }

    /**
     * procInsId is independent of processInstanceId declared earlier. A value written through one
     * setter is not visible through the other getter.
     */
    private String procInsId;

    public String getProcInsId() {
        return procInsId;
    }

    public RequestIdBean getSaleUnit() {
        return saleUnit;
    }

    /**
     * Null is accepted, after which getSaleUnit() returns null. Nothing recreates the bean here.
     */
    public void setSaleUnit(RequestIdBean saleUnit) {
        this.saleUnit = saleUnit;
    }

    public void setLendingTime(String lendingTime) {
        this.lendingTime = lendingTime;
    }

    public String getLendingTime() {
        return lendingTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setAssetsId(String assetsId) {
        this.assetsId = assetsId;
    }

    public String getAssetsId() {
        return assetsId;
    }

    public void setCollectFile(String collectFile) {
        this.collectFile = collectFile;
    }

    public String getCollectFile() {
        return collectFile;
    }
}
