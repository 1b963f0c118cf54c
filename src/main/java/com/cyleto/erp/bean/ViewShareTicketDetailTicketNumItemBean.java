/*
 * Ticket-number row of a share ticket detail, view type 5, with money, ticket type and time held
 * as strings, so amounts are never parsed or totalled here; create() returns all three null.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewShareTicketDetailTicketNumItemBean implements SimpleBaseListBean {

    private String money;
    private String ticketType;
    private String time;

    public static ViewShareTicketDetailTicketNumItemBean create() {
        return new ViewShareTicketDetailTicketNumItemBean();
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTicketType() {
        return ticketType;
    }

    public void setTicketType(String ticketType) {
        this.ticketType = ticketType;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    @Override
    public int getItemViewType() {
        return 5;
    }
}
