/*
 * Holds one invoice row (number, amount, time, photo, a show flag, isReal and an id) as a
 * SimpleBaseListBean item. Two rows are equal when they have the same non-empty invoice number.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewAddedOpenTicketInfoBean implements SimpleBaseListBean{
    private String isReal;
    /**
     * 发票编号
     */
    private String ticketNum;
    /**
     * 发票金额
     */
    private String ticketMoney;
    /**
     * 发票时间
     */
    private String ticketTime;
    /**
     * 发票照片
     */
    private String ticketPic;
    /**
     * 是否显示
     */
    private boolean isShow;
    private String id;
    @Override
    public int getItemViewType() {
        // Returns 0 for every instance, so all rows of this class share one view type.
        return 0;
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

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setIsReal(String isReal) {
        this.isReal = isReal;
    }

    public String getIsReal() {
        return isReal;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        // When this row's ticketNum is non-empty, rows match on ticketNum alone, so two rows
        // numbered "A1" are equal even if their amounts differ. An empty or null ticketNum falls
        // back to identity, and a null number on the other row gives false.
        if (obj instanceof ViewAddedOpenTicketInfoBean && !TextUtils.isEmpty(ticketNum)){
            return ticketNum.equals(((ViewAddedOpenTicketInfoBean) obj).getTicketNum());
        }
        return super.equals(obj);
    }
}
