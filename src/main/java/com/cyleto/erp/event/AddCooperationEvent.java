/*
 * Event with no fields: send posts the single shared instance, so subscribers learn only that it
 * happened.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class AddCooperationEvent {

    private AddCooperationEvent() {
    }

    private static class SingletonHolder {
        private static final AddCooperationEvent INSTANCE = new AddCooperationEvent();
    }

    public static AddCooperationEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
