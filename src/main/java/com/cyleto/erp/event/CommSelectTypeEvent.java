/*
 * Posts a selected item together with a key and a sender tag through one shared instance. send
 * overwrites all three values before posting, so the key and fromTag let a subscriber match the
 * selection to the field and screen that asked for it.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.inter.SelectTypeBean;

public class CommSelectTypeEvent {

    private SelectTypeBean selectItem;

    private String key;

    private String fromTag;

    private CommSelectTypeEvent() {
    }

    private static class SingletonHolder {
        private static final CommSelectTypeEvent INSTANCE = new CommSelectTypeEvent();
    }

    public static CommSelectTypeEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Passing null for the item is stored as is; no check is made.
     */
    public void send(SelectTypeBean item, String key, String fromTag) {
        selectItem = item;
        this.key = key;
        this.fromTag = fromTag;
        EventBusUtil.post(this);
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public SelectTypeBean getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(SelectTypeBean selectItem) {
        this.selectItem = selectItem;
    }
}
