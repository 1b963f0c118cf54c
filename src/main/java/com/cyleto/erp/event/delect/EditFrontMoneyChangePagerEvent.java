/*
 * Singleton EventBus message with one flag that a front-money pager uses to show or hide its next
 * step. send sets the flag and posts the same shared instance each time, so the latest value wins.
 */
package com.cyleto.erp.event.delect;

import com.cyleto.erp.Util.EventBusUtil;

public class EditFrontMoneyChangePagerEvent {
    private EditFrontMoneyChangePagerEvent() {
    }

    public boolean isShowNext() {
        return isShowNext;
    }

    public void setShowNext(boolean showNext) {
        isShowNext = showNext;
    }

    public static EditFrontMoneyChangePagerEvent getInstance() {
        return EditFrontMoneyChangePagerEvent.SingletonHolder.INSTANCE;
    }

    private boolean isShowNext;

    private static class SingletonHolder {
        private static final EditFrontMoneyChangePagerEvent INSTANCE = new EditFrontMoneyChangePagerEvent();
    }

    public void send(boolean isShowNext) {
        this.isShowNext = isShowNext;
        EventBusUtil.post(this);
    }
}
