/*
 * Carries no data: getInstance gives the one lazily built instance and send posts it, making it a
 * pure notification recognised by its type.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class RefreshChangeDeptEvent {
    private RefreshChangeDeptEvent() {
    }

    private static class SingletonHolder {
        private static final RefreshChangeDeptEvent INSTANCE = new RefreshChangeDeptEvent();
    }

    public static RefreshChangeDeptEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send(){
        EventBusUtil.post(this);
    }
}
