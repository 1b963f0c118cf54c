/*
 * Shared carrier for a chosen bank and the tag of the screen that asked for it. send writes both
 * fields before posting this instance through EventBusUtil, so a subscriber reading getFromTag
 * always gets the tag that was passed with the same selection.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.BankBean;

public class SelectBankEvent {
    private BankBean selectItem;
    private String fromTag;

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    private SelectBankEvent() {
    }

    public BankBean getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(BankBean selectItem) {
        this.selectItem = selectItem;
    }

    private static class SingletonHolder {
        private static final SelectBankEvent INSTANCE = new SelectBankEvent();
    }

    //获取单例
    public static SelectBankEvent getInstance() {
        return SelectBankEvent.SingletonHolder.INSTANCE;
    }

    public void send(BankBean selectItem, String fromTag) {
        this.selectItem = selectItem;
        this.fromTag = fromTag;
        EventBusUtil.post(this);
    }
}
