/*
 * Payload-free signal posted as a single shared instance; send carries nothing, so every post
 * looks identical to subscribers.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class LogoutEvent {
    private LogoutEvent() {
    }

    public static LogoutEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final LogoutEvent INSTANCE = new LogoutEvent();
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
