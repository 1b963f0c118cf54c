package com.cyleto.erp.bean;

/**
 * Plain holder with no defaults, so every field starts null. The amount is a string here, unlike
 * Act.payMoney.
 */
public class AddYiXiangJinBean {
    public String addReceiptPayer;//		交款人
    public String addReceiptCard;//		银行卡号
    public String addReceiptPayDate;//		交款日期
    public String addReceiptPayMoney;//		交款金额
    public String addReceiptPhoto;//		交款凭证
    public String addReceiptStatusLabel;//		印象进是否通过 1 是  2 否
    public String addReceiptPayMethodLabel;//		印象进交款方式
    public String flag;//		标识 null 负责人目前节点
    public String addReceiptStatus;
    public String id;//		交款id
    public String addReceiptRemarks;//		印象进备注
    public String addReceiptPayMethod;//		新象进交款方式
    public String addReceiptBeneficiaryBank;//		受益银行
    public String processInstanceId;
    public String addReceiptApproverName;
}
