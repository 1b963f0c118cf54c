/*
 * Row model for one entry in an application list. It has shared status and date fields, plus
 * fields used only by certain application types such as deal cases, resignations and stamping.
 */
package com.cyleto.erp.bean;

import java.text.DecimalFormat;

public class ApplyBean {

    public String id;
    public String type;
    public String applyTypeLabel = "";
    public String applyStatusLabel;
    public String statusLabel;
    public String createDate;
    public String updateDate;
    public String cancelFlag;
    public String applyName;
    public String applyStatus;
    public String createTime;
    public String toneTimesFormat;
    public String assetsName;//成交案例固定 资产名称
    public String saleTicketTypeLabel;//成交案例固定 销售票据类型
    public String listCount;
    public double totalMoney;//成交案例固定 总金额
    public String applyNameLabel;
    public String businessId;
    public String leaveDays; // 离职办理固定
    public String planDate; // 离职办理固定
    public String stampTimeFormate; // 盖章固定
    public String stampTypeLabel; // 盖章固定
    public String cancelUrl; // 取消接口
    public String detailUrl; // 详情url
    public String typeLabel;
    public DistributionLoanCommDetailBean.SaleUnitBean saleUnit;

    //成交案例固定 总金额，保留两位小数
    public String getTotalMoney(){
        // The pattern #0.00 keeps at least one integer digit and exactly two decimals, using
        // half-even rounding and default-locale symbols. For example, 1234.5 gives "1234.50", and
        // 7 gives "7.00".
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(totalMoney);
    }
}
