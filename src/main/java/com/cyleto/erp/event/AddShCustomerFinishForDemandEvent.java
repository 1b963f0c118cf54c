/*
 * Payload-free event: send posts the single shared instance, so a subscriber gets no data beyond
 * the event's arrival.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class AddShCustomerFinishForDemandEvent {

    private AddShCustomerFinishForDemandEvent() {
    }

    private static class SingletonHolder {
        private static final AddShCustomerFinishForDemandEvent INSTANCE = new AddShCustomerFinishForDemandEvent();
    }

    public static AddShCustomerFinishForDemandEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }
}
