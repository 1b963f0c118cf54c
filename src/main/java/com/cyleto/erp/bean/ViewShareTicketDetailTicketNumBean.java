/*
 * Holds one ticket-number row of a share-ticket detail: type, receive time, sharing account and
 * used-ticket count, all as unparsed strings. It reports item view type 2, and every field stays
 * null until it is set.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewShareTicketDetailTicketNumBean implements SimpleBaseListBean {

    private String type;//类型
    private String receiveTime;//接受时间
    private String shareAccount;//分享帐号
    private String ticketNum;//已使用券数量

    public String getTicketNum() {
        return ticketNum;
    }

    public void setTicketNum(String ticketNum) {
        this.ticketNum = ticketNum;
    }

    public String getShareAccount() {
        return shareAccount;
    }

    public void setShareAccount(String shareAccount) {
        this.shareAccount = shareAccount;
    }

    /**
     * Returns a new bean with no fields set, which is the same as calling the constructor.
     */
    public static ViewShareTicketDetailTicketNumBean create(){
        return new ViewShareTicketDetailTicketNumBean();
    }

    /**
     * Constant 2, distinct from the title bean (0) and the deal-info bean (1).
     */
    @Override
    public int getItemViewType() {
        return 2;
    }

    public void setReceiveTime(String receiveTime) {
        this.receiveTime = receiveTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
