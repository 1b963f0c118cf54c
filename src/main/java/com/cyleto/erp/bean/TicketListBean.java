/*
 * Describes one ticket through string fields such as num, money, hasReceiveMoney, photo,
 * receiveTime, remarks and statusLabel, and acts as a list item whose getItemViewType always
 * returns 0. backList and items hold the same element type but are separate fields: setItems
 * replaces items and leaves backList untouched. Amounts stay as text, so nothing here parses or
 * checks them.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;
import java.io.Serializable;
import java.util.List;

public class TicketListBean implements SimpleBaseListBean, Serializable {

    private List<BackListBean> backList;
    private String hasReceiveMoney;
    /**
     * A mutable display flag, false by default; its getter is named getHasShow rather than
     * isHasShow.
     */
    private boolean hasShow;
    private List<BackListBean> items;
    private String money;
    private String num;
    private String photo;
    private String receiveTime;
    private String remarks;
    private String statusLabel;

    public List<BackListBean> getBackList() {
        return backList;
    }

    public String getHasReceiveMoney() {
        return hasReceiveMoney;
    }

    public boolean getHasShow() {
        return hasShow;
    }

    public void setHasShow(boolean hasShow) {
        this.hasShow = hasShow;
    }

    public List<BackListBean> getItems() {
        return items;
    }

    public void setItems(List<BackListBean> items) {
        this.items = items;
    }

    public String getMoney() {
        return money;
    }

    public String getNum() {
        return num;
    }

    public String getPhoto() {
        return photo;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
