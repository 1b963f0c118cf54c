/*
 * Posts the one lazily created instance with no data; subscribers react to its arrival, and each
 * send delivers the same object.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class ReturnChangeCustomerSuccessEvent {
    private ReturnChangeCustomerSuccessEvent() {
    }

    public static ReturnChangeCustomerSuccessEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final ReturnChangeCustomerSuccessEvent INSTANCE = new ReturnChangeCustomerSuccessEvent();
    }

    public void send(){
        EventBusUtil.post(this);
    }
}
