/*
 * Shared carrier for a picked area and a tag. send sets both and then posts this instance through
 * EventBusUtil, and the tag lets a subscriber tell which request the pick answers. Both values
 * stay on the single instance until the next send.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ItemAreaBean;

public class SelectAreaEvent {
    private ItemAreaBean item;
    private String tag;

    private SelectAreaEvent() {
    }

    //获取单例
    public static SelectAreaEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public ItemAreaBean getItem() {
        return item;
    }

    public void setItem(ItemAreaBean item) {
        this.item = item;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void send(ItemAreaBean item, String tag) {
        this.item = item;
        this.tag = tag;
        EventBusUtil.post(this);
    }

    private static class SingletonHolder {
        private static final SelectAreaEvent INSTANCE = new SelectAreaEvent();
    }
}
