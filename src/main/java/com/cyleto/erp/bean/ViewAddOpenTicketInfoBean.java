/*
 * Represents one invoicing record row of view type 1: its open-ticket status as a Label, ticket
 * count, amount, time, picture paths, real count and surplus amount. equals treats two records as
 * equal by realTicketNum, and by status as well when this record has a status. reset clears all
 * record data but keeps the hide flag.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewAddOpenTicketInfoBean implements SimpleBaseListBean {
    private boolean isHide;//是否显示移除按钮
    private Label isOpenTicket;
    private String ticketNum;
    private String ticketMoney;
    private String ticketTime;
    private String ticketPic;
    private String upLoadTicketPic;
    private String realTicketNum;//实际的开票数
    private String surplusMoney;//实际能开票的money

    public String getUpLoadTicketPic() {
        return upLoadTicketPic;
    }

    public void setUpLoadTicketPic(String upLoadTicketPic) {
        this.upLoadTicketPic = upLoadTicketPic;
    }

    public String getRealTicketNum() {
        return realTicketNum;
    }

    public void setRealTicketNum(String realTicketNum) {
        this.realTicketNum = realTicketNum;
    }

    public boolean isHide() {
        return isHide;
    }

    public void setHide(boolean hide) {
        isHide = hide;
    }

    public Label getIsOpenTicket() {
        return isOpenTicket;
    }

    public void setIsOpenTicket(Label isOpenTicket) {
        this.isOpenTicket = isOpenTicket;
    }

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getTicketMoney() {
        return ticketMoney;
    }

    public void setTicketMoney(String ticketMoney) {
        this.ticketMoney = ticketMoney;
    }

    public String getTicketTime() {
        return ticketTime;
    }

    public void setTicketTime(String ticketTime) {
        this.ticketTime = ticketTime;
    }

    public String getTicketPic() {
        return ticketPic;
    }

    public void setTicketPic(String ticketPic) {
        this.ticketPic = ticketPic;
    }

    public String getSurplusMoney() {
        return surplusMoney;
    }

    public void setSurplusMoney(String surplusMoney) {
        this.surplusMoney = surplusMoney;
    }

    @Override
    public int getItemViewType() {
        // Type 1 sets these record rows apart from the edit-amount row, which returns 0.
        return 1;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ViewAddOpenTicketInfoBean) {//判断obj是否是ViewAddOpenTicketInfoBean的实例
            if (!TextUtils.isEmpty(realTicketNum)) {//如果它的realTicketNum不为空
                if (isOpenTicket != null) {//有开票状态时，开票状态也需要相等
                    return realTicketNum.equals(((ViewAddOpenTicketInfoBean) obj).realTicketNum) && isOpenTicket.equals(((ViewAddOpenTicketInfoBean) obj).isOpenTicket);
                }
                return realTicketNum.equals(((ViewAddOpenTicketInfoBean) obj).realTicketNum);//则拿到对方的realTicketNum比较
            }
        }
        // Falls back to identity comparison when obj is another type or when this realTicketNum is
        // null or empty, so a blank record equals only itself.
        return super.equals(obj);
    }

    /**
     * Sets every record field to null but leaves isHide, so the remove-button setting survives.
     * Afterwards equals falls back to identity, because realTicketNum is null.
     */
    public void reset() {
        isOpenTicket = null;
        ticketNum = null;
        ticketMoney = null;
        ticketTime = null;
        ticketPic = null;
        upLoadTicketPic = null;
        realTicketNum = null;
        surplusMoney = null;
    }
}
