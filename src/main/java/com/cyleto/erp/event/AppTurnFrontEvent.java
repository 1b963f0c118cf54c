/*
 * Payload-free event: send posts the one shared instance through EventBusUtil for subscribers.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class AppTurnFrontEvent {

    private AppTurnFrontEvent() {
    }

    private static class SingletonHolder {
        private static final AppTurnFrontEvent INSTANCE = new AppTurnFrontEvent();
    }

    public static AppTurnFrontEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
