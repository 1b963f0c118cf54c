/*
 * Singleton, created on the first getInstance call, whose send posts this one shared instance
 * through EventBusUtil as a signal carrying no data.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.EventBusUtil;

public class DeleteChangeCustomerSuccess {
    private DeleteChangeCustomerSuccess() {
    }

    public static DeleteChangeCustomerSuccess getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send() {
        EventBusUtil.post(this);
    }

    private static class SingletonHolder{
        private static final DeleteChangeCustomerSuccess INSTANCE = new DeleteChangeCustomerSuccess();
    }
}
