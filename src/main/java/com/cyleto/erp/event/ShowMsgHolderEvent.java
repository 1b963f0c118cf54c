/*
 * A single shared instance posts a tag and an untyped payload through EventBusUtil; subscribers
 * tell messages apart by the tag and must cast obj themselves, and each send overwrites both.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class ShowMsgHolderEvent {

    private String tag;
    private Object obj;

    private ShowMsgHolderEvent() {
    }

    private static class SingletonHolder {
        private static final ShowMsgHolderEvent INSTANCE = new ShowMsgHolderEvent();
    }

    public static ShowMsgHolderEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send(String tag, Object obj) {
        this.tag = tag;
        this.obj = obj;
        EventBusUtil.post(this);
    }

    public String getTag() {
        return tag;
    }

    public Object getObj() {
        return obj;
    }
}
