/*
 * Announces a house id on one shared instance; send stores the id and posts, while setHouseId
 * alone changes the stored id without notifying anyone.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class NoticeCommSplitRequestShHouseViewEvent {
    private NoticeCommSplitRequestShHouseViewEvent() {
    }

    private String houseId;

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public static NoticeCommSplitRequestShHouseViewEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final NoticeCommSplitRequestShHouseViewEvent INSTANCE = new NoticeCommSplitRequestShHouseViewEvent();
    }

    /**
     * The id is stored and posted exactly as given, null included.
     */
    public void send(String houseId) {
        this.houseId = houseId;
        EventBusUtil.post(this);
    }
}
