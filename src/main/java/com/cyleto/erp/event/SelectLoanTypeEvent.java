/*
 * Posts the chosen loan-type entry together with a source tag over the event bus, reusing one
 * shared instance. Subscribers can compare the tag to decide whether the selection is meant for
 * them.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultBorrowMoneyFindBoTypeListBean;

public class SelectLoanTypeEvent {

    private String fromTag;
    private ResultBorrowMoneyFindBoTypeListBean.ListBean item;

    private SelectLoanTypeEvent() {

    }

    public ResultBorrowMoneyFindBoTypeListBean.ListBean getItem() {
        return item;
    }

    public void setItem(ResultBorrowMoneyFindBoTypeListBean.ListBean item) {
        this.item = item;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public static SelectLoanTypeEvent getInstance() {
        return SelectLoanTypeEvent.SingletonHolder.INSTANCE;
    }

    /**
     * Stores the item and tag on the singleton and then posts it. Values left by an earlier send
     * stay until they are overwritten here.
     */
    public void send(ResultBorrowMoneyFindBoTypeListBean.ListBean item, String fromTag) {
        this.item = item;
        this.fromTag = fromTag;
        EventBusUtil.post(this);
    }

    /**
     * Holder idiom: JVM class initialisation creates the single instance the first time
     * getInstance runs.
     */
    private static class SingletonHolder {
        private static final SelectLoanTypeEvent INSTANCE = new SelectLoanTypeEvent();
    }

}
