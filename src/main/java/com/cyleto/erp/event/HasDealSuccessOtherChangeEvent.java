/*
 * Broadcasts an "other" string through one reused instance: send stores the text and posts the
 * same object, so a later send replaces the value that any subscriber still holding the instance
 * would read.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class HasDealSuccessOtherChangeEvent {
    private HasDealSuccessOtherChangeEvent() {
    }

    public static HasDealSuccessOtherChangeEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final HasDealSuccessOtherChangeEvent INSTANCE = new HasDealSuccessOtherChangeEvent();
    }

    private String other;

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void send(String other) {
        this.other = other;
        EventBusUtil.post(this);
    }
}
