/*
 * Posts a chosen house-viewing entry together with a tag, here named formTag, over the event bus.
 * It uses a single shared instance from getInstance. Subscribers read the entry and the tag
 * through the getters and can use the tag to decide whether to react.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultShIntentionHouseLookListBean;

public class SelectLookHouseListEvent {
    private String formTag;
    private ResultShIntentionHouseLookListBean.DataBean selectItem;

    private SelectLookHouseListEvent() {

    }

    public ResultShIntentionHouseLookListBean.DataBean getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(ResultShIntentionHouseLookListBean.DataBean selectItem) {
        this.selectItem = selectItem;
    }

    public String getFormTag() {
        return formTag;
    }

    public void setFormTag(String formTag) {
        this.formTag = formTag;
    }

    public static SelectLookHouseListEvent getInstance() {
        return SelectLookHouseListEvent.SingletonHolder.INSTANCE;
    }

    /**
     * Sets the item and then the tag on the shared object before posting, so the posted instance
     * holds both of this call's values.
     */
    public void send(ResultShIntentionHouseLookListBean.DataBean item, String formTag) {
        this.selectItem = item;
        this.formTag = formTag;
        EventBusUtil.post(this);
    }

    /**
     * The JVM initialises this holder, and with it the single instance, on the first getInstance
     * call.
     */
    private static class SingletonHolder {
        private static final SelectLookHouseListEvent INSTANCE = new SelectLookHouseListEvent();
    }
}
