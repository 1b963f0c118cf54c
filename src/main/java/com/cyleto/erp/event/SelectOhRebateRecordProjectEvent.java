/*
 * Carries a selected rebate-record project entry and a tag to event-bus subscribers. All callers
 * share one instance, which send updates and posts. Subscribers can compare the tag to decide
 * whether the entry is meant for them.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.RequestSelectOhRebateRecordProjectBean;

public class SelectOhRebateRecordProjectEvent {

    private RequestSelectOhRebateRecordProjectBean.DataBean selectItem;

    private String tag;

    private SelectOhRebateRecordProjectEvent() {

    }

    public RequestSelectOhRebateRecordProjectBean.DataBean getSelectItem() {
        return selectItem;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setSelectItem(RequestSelectOhRebateRecordProjectBean.DataBean selectItem) {
        this.selectItem = selectItem;
    }

    public static SelectOhRebateRecordProjectEvent getInstance() {
        return SelectOhRebateRecordProjectEvent.SingletonHolder.INSTANCE;
    }

    /**
     * Both fields are overwritten on the singleton before the post, so the getters report this
     * call's item and tag until the next send or setter call.
     */
    public void send(RequestSelectOhRebateRecordProjectBean.DataBean item, String tag) {
        this.selectItem = item;
        this.tag = tag;
        EventBusUtil.post(this);
    }

    /**
     * Holder idiom: the instance exists only after the first getInstance call, and only one is
     * ever built.
     */
    private static class SingletonHolder {
        private static final SelectOhRebateRecordProjectEvent INSTANCE = new SelectOhRebateRecordProjectEvent();
    }
}
