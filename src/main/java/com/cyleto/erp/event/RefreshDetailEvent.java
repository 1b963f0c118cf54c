/*
 * Delivers a string tag on one shared instance; send overwrites the tag before posting so
 * subscribers can branch on it, and it stays null until first set.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class RefreshDetailEvent {
    private RefreshDetailEvent() {
    }

    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public static RefreshDetailEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send(String tag) {
        this.tag = tag;
        EventBusUtil.post(this);
    }

    private static class SingletonHolder {
        private static final RefreshDetailEvent INSTANCE = new RefreshDetailEvent();
    }
}
