/*
 * One lazily built shared instance carries a message string through EventBusUtil; each send
 * replaces the message on that same object and posts it again.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class MessageEvent {

    private String message;

    private MessageEvent() {
    }

    private static class SingletonHolder {
        private static final MessageEvent INSTANCE = new MessageEvent();
    }

    public static MessageEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send(String message) {
        this.message = message;
        EventBusUtil.post(this);
    }

    public String getMessage() {
        return message;
    }
}
