/*
 * Payload-free event: send posts the one shared instance, and receiving it is the whole message.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class AddOhMyProjectSuccessEvent {

    private AddOhMyProjectSuccessEvent() {
    }

    private static class SingletonHolder {
        private static final AddOhMyProjectSuccessEvent INSTANCE = new AddOhMyProjectSuccessEvent();
    }

    public static AddOhMyProjectSuccessEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
