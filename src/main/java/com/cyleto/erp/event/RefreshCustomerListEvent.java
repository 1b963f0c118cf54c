/*
 * Posts a string tag on one reused instance; send sets the tag then posts, while setTag only
 * stores it, so the latest send or set wins.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class RefreshCustomerListEvent {
    private RefreshCustomerListEvent() {
    }

    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public static RefreshCustomerListEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final RefreshCustomerListEvent INSTANCE = new RefreshCustomerListEvent();
    }

    public void send(String tag) {
        this.tag = tag;
        EventBusUtil.post(this);
    }
}
