/*
 * Payload-free signal: send posts the single shared instance through EventBusUtil, so subscribers
 * learn only that the event happened.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class SelectBatchChangeCustomerEvent {

    private SelectBatchChangeCustomerEvent() {
    }

    private static class SingletonHolder {
        private static final SelectBatchChangeCustomerEvent INSTANCE = new SelectBatchChangeCustomerEvent();
    }

    //获取单例
    public static SelectBatchChangeCustomerEvent getInstance() {
        return SelectBatchChangeCustomerEvent.SingletonHolder.INSTANCE;
    }


    public void send() {
        EventBusUtil.post(this);
    }
}
