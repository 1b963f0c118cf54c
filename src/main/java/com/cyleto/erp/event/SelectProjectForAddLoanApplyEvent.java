/*
 * Sends the sale unit picked for a loan application, along with a tag named tagForm, over the
 * event bus. Every sender and subscriber uses the single instance that getInstance returns.
 * Subscribers read the unit and the tag through the getters.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultBorrowMoneyGetUnitListBean;

public class SelectProjectForAddLoanApplyEvent {
    private ResultBorrowMoneyGetUnitListBean.SaleUnitListBean selectItem;
    private String tagForm;

    private SelectProjectForAddLoanApplyEvent() {
    }

    public static SelectProjectForAddLoanApplyEvent getInstance() {
        return SelectProjectForAddLoanApplyEvent.SingletonHolder.INSTANCE;
    }

    /**
     * The unit and the tag are written to the shared object before the post, so the posted event
     * carries this call's values. A later send replaces them.
     */
    public void send(ResultBorrowMoneyGetUnitListBean.SaleUnitListBean selectItem, String tagForm){
        this.selectItem = selectItem;
        this.tagForm = tagForm;
        EventBusUtil.post(this);
    }

    public String getTagForm() {
        return tagForm;
    }

    public void setTagForm(String tagForm) {
        this.tagForm = tagForm;
    }

    public ResultBorrowMoneyGetUnitListBean.SaleUnitListBean getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(ResultBorrowMoneyGetUnitListBean.SaleUnitListBean selectItem) {
        this.selectItem = selectItem;
    }

    /**
     * The single instance is created lazily, when getInstance first triggers loading of this
     * holder class.
     */
    private static class SingletonHolder {
        private static final SelectProjectForAddLoanApplyEvent INSTANCE = new SelectProjectForAddLoanApplyEvent();
    }
}
