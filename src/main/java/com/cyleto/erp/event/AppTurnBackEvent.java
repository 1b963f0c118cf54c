/*
 * Payload-free event: send posts the one shared instance through EventBusUtil to any subscriber.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class AppTurnBackEvent {

    private AppTurnBackEvent() {
    }

    private static class SingletonHolder {
        private static final AppTurnBackEvent INSTANCE = new AppTurnBackEvent();
    }

    public static AppTurnBackEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
