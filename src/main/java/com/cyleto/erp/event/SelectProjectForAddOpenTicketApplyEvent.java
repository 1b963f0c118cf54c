/*
 * Carries the unit chosen for an invoice application, along with a tag, to event-bus subscribers.
 * One shared instance is reused for every post. Subscribers read the item and the tag through the
 * getters.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultSaleTicketApplyGetUnitListBean;

public class SelectProjectForAddOpenTicketApplyEvent {
    private ResultSaleTicketApplyGetUnitListBean.DataBean selectItem;
    private String tag;

    private SelectProjectForAddOpenTicketApplyEvent() {

    }

    public ResultSaleTicketApplyGetUnitListBean.DataBean getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(ResultSaleTicketApplyGetUnitListBean.DataBean selectItem) {
        this.selectItem = selectItem;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public static SelectProjectForAddOpenTicketApplyEvent getInstance() {
        return SelectProjectForAddOpenTicketApplyEvent.SingletonHolder.INSTANCE;
    }

    /**
     * The tag is the first parameter, but the item is assigned first. Both are set before the
     * post, so the posted event holds this call's pair.
     */
    public void send(String tag, ResultSaleTicketApplyGetUnitListBean.DataBean selectItem) {
        this.selectItem = selectItem;
        this.tag = tag;
        EventBusUtil.post(this);
    }

    /**
     * Lazily built singleton: created once, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final SelectProjectForAddOpenTicketApplyEvent INSTANCE = new SelectProjectForAddOpenTicketApplyEvent();
    }
}
