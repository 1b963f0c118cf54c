/*
 * Posts a selected passed-borrow item over the event bus through one shared instance. There is no
 * tag field, so subscribers can only tell events apart by the item itself.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultGetPassBorrowListBean;

public class SelectLoanWriteOffListEvent {

    private ResultGetPassBorrowListBean.ResultPassBorrowItemBean selectItem;

    private SelectLoanWriteOffListEvent() {

    }

    public ResultGetPassBorrowListBean.ResultPassBorrowItemBean getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(ResultGetPassBorrowListBean.ResultPassBorrowItemBean selectItem) {
        this.selectItem = selectItem;
    }

    public static SelectLoanWriteOffListEvent getInstance() {
        return SelectLoanWriteOffListEvent.SingletonHolder.INSTANCE;
    }

    /**
     * Replaces the stored item and then posts the shared instance, so getSelectItem returns this
     * call's argument until the next send.
     */
    public void send(ResultGetPassBorrowListBean.ResultPassBorrowItemBean item) {
        this.selectItem = item;
        EventBusUtil.post(this);
    }

    /**
     * The single instance is created when this holder class first loads.
     */
    private static class SingletonHolder {
        private static final SelectLoanWriteOffListEvent INSTANCE = new SelectLoanWriteOffListEvent();
    }

}
