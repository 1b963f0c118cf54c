/*
 * Posts a string tag on one shared instance; the tag has a getter but no setter, so only send
 * changes it, and it reads null until then.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class RefreshAdapterEvent {
    private RefreshAdapterEvent() {
    }

    private String tag;

    public static RefreshAdapterEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send(String tag) {
        this.tag = tag;
        EventBusUtil.post(this);
    }

    private static class SingletonHolder {
        private static final RefreshAdapterEvent INSTANCE = new RefreshAdapterEvent();
    }

    public String getTag() {
        return tag;
    }
}
