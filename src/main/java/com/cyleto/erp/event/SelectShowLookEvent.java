/*
 * Posts a selected house-viewing list entry together with a tag, named tagFrom, over the event
 * bus. Every sender and subscriber uses the same instance from getInstance. Subscribers read the
 * entry and the tag through the getters.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultHouseLookListBean;

public class SelectShowLookEvent {
    private ResultHouseLookListBean.ListBean selectItem;
    private String tagFrom;

    private SelectShowLookEvent() {

    }

    public ResultHouseLookListBean.ListBean getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(ResultHouseLookListBean.ListBean selectItem) {
        this.selectItem = selectItem;
    }

    public String getTagFrom() {
        return tagFrom;
    }

    public void setTagFrom(String tagFrom) {
        this.tagFrom = tagFrom;
    }

    public static SelectShowLookEvent getInstance() {
        return SelectShowLookEvent.SingletonHolder.INSTANCE;
    }

    /**
     * Writes the item and the tag to the shared object before posting, so the posted event carries
     * this call's pair until the next send.
     */
    public void send(ResultHouseLookListBean.ListBean selectItem, String tagFrom){
        this.selectItem = selectItem;
        this.tagFrom = tagFrom;
        EventBusUtil.post(this);
    }

    /**
     * Holder idiom: the JVM builds the instance on first access.
     */
    private static class SingletonHolder {
        private static final SelectShowLookEvent INSTANCE = new SelectShowLookEvent();
    }
}
