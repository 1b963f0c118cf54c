/*
 * Publishes a ViewShareTicketDetailHouseTitleBean item on one shared instance so subscribers can
 * read it from getItem.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ViewShareTicketDetailHouseTitleBean;

public class RequestShareTicketItemDetailEvent {
    private RequestShareTicketItemDetailEvent() {
    }

    public static RequestShareTicketItemDetailEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final RequestShareTicketItemDetailEvent INSTANCE = new RequestShareTicketItemDetailEvent();
    }

    private ViewShareTicketDetailHouseTitleBean item;

    public ViewShareTicketDetailHouseTitleBean getItem() {
        return item;
    }

    public void setItem(ViewShareTicketDetailHouseTitleBean item) {
        this.item = item;
    }

    /**
     * Overwrites the previous item before posting; setItem alone changes the item without posting,
     * and the value persists between posts.
     */
    public void send(ViewShareTicketDetailHouseTitleBean item) {
        this.item = item;
        EventBusUtil.post(this);
    }
}
