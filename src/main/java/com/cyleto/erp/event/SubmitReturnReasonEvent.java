/*
 * Singleton event that carries a return-reason title and the tag of the page that raised it. send
 * stores both values on the one shared instance and then posts it through EventBusUtil, so every
 * post overwrites the values that earlier receivers still see.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class SubmitReturnReasonEvent {
    private SubmitReturnReasonEvent() {
    }

    public String getTitle() {
        return title;
    }

    private String title;

    private String fromTag;//来源上一页

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public static SubmitReturnReasonEvent getInstance() {
        return SubmitReturnReasonEvent.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final SubmitReturnReasonEvent INSTANCE = new SubmitReturnReasonEvent();
    }

    public void send(String fromTag, String title) {
        this.fromTag = fromTag;
        this.title = title;
        EventBusUtil.post(this);
    }
}
