/*
 * Hands a changed user-info item to subscribers through one shared instance posted by
 * EventBusUtil.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ViewOhAddDealReportUserInfoItemBean;

public class RefreshOhAddDealReportUserInfoItemEvent {
    private RefreshOhAddDealReportUserInfoItemEvent() {
    }

    public static RefreshOhAddDealReportUserInfoItemEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final RefreshOhAddDealReportUserInfoItemEvent INSTANCE = new RefreshOhAddDealReportUserInfoItemEvent();
    }

    /**
     * Holds the reference passed in rather than a copy, so edits the sender makes to the item
     * afterwards show through to subscribers that read it later.
     */
    private ViewOhAddDealReportUserInfoItemBean currentChangeItem;

    public ViewOhAddDealReportUserInfoItemBean getCurrentChangeItem() {
        return currentChangeItem;
    }

    public void setCurrentChangeItem(ViewOhAddDealReportUserInfoItemBean currentChangeItem) {
        this.currentChangeItem = currentChangeItem;
    }

    /**
     * Stores the item, then posts; setCurrentChangeItem alone stores it without notifying.
     */
    public void send(ViewOhAddDealReportUserInfoItemBean currentChangeItem) {
        this.currentChangeItem = currentChangeItem;
        EventBusUtil.post(this);
    }
}
