/*
 * Shared carrier for a chosen company list entry and the formTag given by the caller. send sets
 * both and posts this one instance through EventBusUtil, and subscribers read the choice back with
 * getSelectItem.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultSelectCompanyBean;

public class SelectCompanyEvent {
    private ResultSelectCompanyBean.ListBean selectItem;
    /**
     * Set together with selectItem on every send, so it marks the origin of the current selection.
     */
    private String formTag;

    public String getFormTag() {
        return formTag;
    }

    public void setFormTag(String formTag) {
        this.formTag = formTag;
    }

    private SelectCompanyEvent() {
    }

    public ResultSelectCompanyBean.ListBean getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(ResultSelectCompanyBean.ListBean selectItem) {
        this.selectItem = selectItem;
    }

    private static class SingletonHolder {
        private static final SelectCompanyEvent INSTANCE = new SelectCompanyEvent();
    }

    //获取单例
    public static SelectCompanyEvent getInstance() {
        return SelectCompanyEvent.SingletonHolder.INSTANCE;
    }

    public void send(ResultSelectCompanyBean.ListBean selectItem, String formTag) {
        this.selectItem = selectItem;
        this.formTag = formTag;
        EventBusUtil.post(this);
    }
}
