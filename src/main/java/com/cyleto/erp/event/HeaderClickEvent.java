/*
 * Posts a header position as an int on a single shared instance; position is 0 until the first
 * send or setPosition call.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class HeaderClickEvent {
    private HeaderClickEvent() {
    }

    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static HeaderClickEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final HeaderClickEvent INSTANCE = new HeaderClickEvent();
    }
    /**
     * Stores the position before posting so subscribers see the new value.
     */
    public void send(int position) {
        this.position = position;
        EventBusUtil.post(this);
    }
}
