/*
 * Payload-free signal: send posts the single shared instance, so subscribers act on receipt and
 * read nothing from it.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class RefreshBusinessEvent {
    private RefreshBusinessEvent() {
    }

    public static RefreshBusinessEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final RefreshBusinessEvent INSTANCE = new RefreshBusinessEvent();
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
