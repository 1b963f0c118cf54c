/*
 * Holds one registered ticket row of code, count and amount, all as strings, and reports item view
 * type 0. Fields are null until set, and no accessor parses or checks the values.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewAddOhRegisterTicketInfoItemBean implements SimpleBaseListBean {

    //已注册
    //票号编码 ticketCode
    private String ticketCode;
    //票号数量 ticketNum
    private String ticketNum;
    //金额 amount
    private String amount;

    public void setTicketCode(String ticketCode) {
        this.ticketCode = ticketCode;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public int getItemViewType() {
        // Same code 0 as ViewAddOhMyProjectInfoBean; the value is a constant for the class, not
        // per instance.
        return 0;
    }
}
