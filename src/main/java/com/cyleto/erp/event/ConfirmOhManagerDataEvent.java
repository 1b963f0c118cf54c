/*
 * Payload-free event: send posts the one shared instance, so receivers get only the signal.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class ConfirmOhManagerDataEvent {

    private ConfirmOhManagerDataEvent() {
    }

    private static class SingletonHolder {
        private static final ConfirmOhManagerDataEvent INSTANCE = new ConfirmOhManagerDataEvent();
    }

    public static ConfirmOhManagerDataEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
