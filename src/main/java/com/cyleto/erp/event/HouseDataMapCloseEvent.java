/*
 * Signals closing with no payload: getInstance returns one shared instance and send posts it
 * through EventBusUtil, so subscribers tell it apart by type alone.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class HouseDataMapCloseEvent {
    private HouseDataMapCloseEvent() {
    }

    public void send() {
        EventBusUtil.post(this);
    }

    public static HouseDataMapCloseEvent getInstance() {
        return SingletonInstance.INSTANCE;
    }

    private static class SingletonInstance {
        private static final HouseDataMapCloseEvent INSTANCE = new HouseDataMapCloseEvent();
    }
}
