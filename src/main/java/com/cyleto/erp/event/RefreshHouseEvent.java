/*
 * Posts its sole lazily created instance with no payload, so subscribers rely on the event type
 * alone.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class RefreshHouseEvent {
    private RefreshHouseEvent() {
    }

    public static RefreshHouseEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder{
        private static final RefreshHouseEvent INSTANCE = new RefreshHouseEvent();
    }
    public void send(){
        EventBusUtil.post(this);
    }
}
