/*
 * Relays a BDLocation result from the Baidu location library on one shared instance, so
 * subscribers read the newest location through getLocation.
 */
package com.cyleto.erp.event;

import com.baidu.location.BDLocation;
import com.cyleto.erp.Util.EventBusUtil;

public class ReceiveLocationEvent {
    private ReceiveLocationEvent() {
    }

    public static ReceiveLocationEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private BDLocation location;

    /**
     * 发送定位event
     *
     * @param location 定位结果
     */
    public void send(BDLocation location) {
        this.location = location;
        EventBusUtil.post(this);
    }

    public BDLocation getLocation() {
        return location;
    }

    /**
     * Replaces the stored location without posting; subscribers learn of it only on a later send.
     */
    public void setLocation(BDLocation location) {
        this.location = location;
    }

    private static class SingletonHolder {
        private static final ReceiveLocationEvent INSTANCE = new ReceiveLocationEvent();
    }
}
