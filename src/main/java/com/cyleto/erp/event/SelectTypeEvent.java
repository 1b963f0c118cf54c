/*
 * Posts a chosen type name over the event bus through one shared instance.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class SelectTypeEvent {
    private String typeName;

    private SelectTypeEvent() {

    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public static SelectTypeEvent getInstance() {
        return SelectTypeEvent.SingletonHolder.INSTANCE;
    }

    /**
     * Replaces the stored name and posts the singleton. A null name is posted as it is.
     */
    public void send(String typeName) {
        this.typeName = typeName;
        EventBusUtil.post(this);
    }

    /**
     * The instance is created lazily, once, when this holder loads.
     */
    private static class SingletonHolder {
        private static final SelectTypeEvent INSTANCE = new SelectTypeEvent();
    }

}
