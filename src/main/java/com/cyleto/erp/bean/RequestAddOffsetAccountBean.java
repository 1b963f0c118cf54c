/*
 * Collects the fields of a write-off and settlement request, all as Strings except the nested
 * lendingBeneficiaryBank and createBy objects. create() fills in the defaults: createBy gets an id
 * read under the key "user_id" through SpUtil.getProperty from SpHelper.getUser(), isCover starts
 * as "0", and the lending bank bean is made ready to fill in place. The amount fields are separate
 * Strings, and nothing in the class adds reverseAmount, backAmount and repairAmount or checks them
 * against reverseTotleAmount.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.SpUtil;

/**
 * 冲销清账单的构建者
 */
public class RequestAddOffsetAccountBean {

    /**
     * Starts null, because create() leaves it unset, unlike createBy and isCover.
     */
    private String id;

    /**
     * Separate from id and also left null by create().
     */
    private String applyId;
    /**
     * 申请类型
     */
    private String typeIds;
    /**
     * 申请事项
     */
    private String applyItemIds;
    /**
     * 冲销总金额
     */
    private String reverseTotleAmount;
    /**
     * 冲销申请类型
     */
    private String typeLabel;
    /**
     * 冲销对象
     */
    private String reverseObject;
    /**
     * 是否放贷
     */
    private String isCover;
    /**
     * 贷款收款人银行信息
     */
    private RequestBankBean lendingBeneficiaryBank;
    /**
     * 放贷日期
     */
    private String lendingDate;
    /**
     * 是否第三方代付
     */
    private String isPayCard;
    // 冲销金额
    private String reverseAmount;
    // 回冲金额
    private String backAmount;
    // 维冲金额
    private String repairAmount;
    // 收款类型
    private String collectType;
    //  收款人姓名
    private String payeeName;
    // 收款银行
    private String collectBank;
    // 收款人账号
    private String collectAccount;
    // 收款银行支行
    private String bankBranch;
    /**
     * 备注
     */
    private String remarks;
    //冲销发票编号
    private String reverseInvoice;
    // 回冲证明编号
    private String backCertificate;
    /**
     * 默认拥有
     */
    private RequestIdBean createBy;

    /**
     * Order matters here: setCreateBy must run before getCreateBy().setId(...), because otherwise
     * getCreateBy() returns null and the call throws NullPointerException.
     */
    public static RequestAddOffsetAccountBean create() {
        RequestAddOffsetAccountBean offsetAccount = new RequestAddOffsetAccountBean();
        offsetAccount.setCreateBy(new RequestIdBean());
        // Gives the flag a value in every new request, even if the form never sets it.
        offsetAccount.setIsCover("0");
        // The id is read once, when create() runs, so a request built earlier keeps whatever value
        // was stored at that moment. An empty string is passed as the third argument.
        offsetAccount.getCreateBy().setId(SpUtil.getProperty(SpHelper.getUser(),
                "user_id", ""));
        // Pre-creates the lending bank bean; without it getLendingBeneficiaryBank() would return
        // null to callers that fill bank fields in place.
        offsetAccount.setLendingBeneficiaryBank(new RequestBankBean());
        return offsetAccount;
    }

    public RequestBankBean getLendingBeneficiaryBank() {
        return lendingBeneficiaryBank;
    }

    public void setLendingBeneficiaryBank(RequestBankBean lendingBeneficiaryBank) {
        this.lendingBeneficiaryBank = lendingBeneficiaryBank;
    }

    public String getLendingDate() {
        return lendingDate;
    }

    public void setLendingDate(String lendingDate) {
        this.lendingDate = lendingDate;
    }

    public String getIsPayCard() {
        return isPayCard;
    }

    public void setIsPayCard(String isPayCard) {
        this.isPayCard = isPayCard;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getTypeIds() {
        return typeIds;
    }

    public void setTypeIds(String typeIds) {
        this.typeIds = typeIds;
    }

    public String getApplyItemIds() {
        return applyItemIds;
    }

    public void setApplyItemIds(String applyItemIds) {
        this.applyItemIds = applyItemIds;
    }

    /**
     * The misspelling reverseTotleAmount is carried into the accessor names, so any code that
     * matches by name must use it as written.
     */
    public String getReverseTotleAmount() {
        return reverseTotleAmount;
    }

    public void setReverseTotleAmount(String reverseTotleAmount) {
        this.reverseTotleAmount = reverseTotleAmount;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getReverseObject() {
        return reverseObject;
    }

    public void setReverseObject(String reverseObject) {
        this.reverseObject = reverseObject;
    }

    public String getIsCover() {
        return isCover;
    }

    /**
     * Accepts any String, including null, without checking; only create() supplies the "0"
     * default.
     */
    public void setIsCover(String isCover) {
        this.isCover = isCover;
    }

    public String getReverseAmount() {
        return reverseAmount;
    }

    /**
     * reverseAmount, backAmount and repairAmount are independent text values, and setting one does
     * not change reverseTotleAmount.
     */
    public void setReverseAmount(String reverseAmount) {
        this.reverseAmount = reverseAmount;
    }

    public String getBackAmount() {
        return backAmount;
    }

    public void setBackAmount(String backAmount) {
        this.backAmount = backAmount;
    }

    public String getRepairAmount() {
        return repairAmount;
    }

    public void setRepairAmount(String repairAmount) {
        this.repairAmount = repairAmount;
    }

    public String getCollectType() {
        return collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public String getPayeeName() {
        return payeeName;
    }

    public void setPayeeName(String payeeName) {
        this.payeeName = payeeName;
    }

    public String getCollectBank() {
        return collectBank;
    }

    public void setCollectBank(String collectBank) {
        this.collectBank = collectBank;
    }

    public String getCollectAccount() {
        return collectAccount;
    }

    public void setCollectAccount(String collectAccount) {
        this.collectAccount = collectAccount;
    }

    public String getBankBranch() {
        return bankBranch;
    }

    public void setBankBranch(String bankBranch) {
        this.bankBranch = bankBranch;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getReverseInvoice() {
        return reverseInvoice;
    }

    public void setReverseInvoice(String reverseInvoice) {
        this.reverseInvoice = reverseInvoice;
    }

    public String getBackCertificate() {
        return backCertificate;
    }

    public void setBackCertificate(String backCertificate) {
        this.backCertificate = backCertificate;
    }

    public RequestIdBean getCreateBy() {
        return createBy;
    }

    /**
     * Replacing createBy drops the id that create() filled in, so the new object carries whatever
     * id the caller set on it.
     */
    public void setCreateBy(RequestIdBean createBy) {
        this.createBy = createBy;
    }
}
