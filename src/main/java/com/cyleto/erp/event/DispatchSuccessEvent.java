/*
 * Payload-free event: send posts the one shared instance through EventBusUtil.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class DispatchSuccessEvent {

    private DispatchSuccessEvent() {
    }

    private static class SingletonHolder {
        private static final DispatchSuccessEvent INSTANCE = new DispatchSuccessEvent();
    }

    public static DispatchSuccessEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
