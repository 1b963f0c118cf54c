/*
 * Payload-free signal: send posts the one lazily created instance, and subscribers react to the
 * event's type rather than to any data.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class LoginEvent {
    private LoginEvent() {
    }

    public static LoginEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final LoginEvent INSTANCE = new LoginEvent();
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
