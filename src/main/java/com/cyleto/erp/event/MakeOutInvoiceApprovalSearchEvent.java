/*
 * Delivers a search bean together with a form tag on one reused instance. There are only getters,
 * so send is the sole way to change either value; it stores both before posting, and both stay
 * null until the first send.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ViewMakeOutInvoiceApprovalSearchBean;

public class MakeOutInvoiceApprovalSearchEvent {
    private MakeOutInvoiceApprovalSearchEvent() {
    }

    public static MakeOutInvoiceApprovalSearchEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final MakeOutInvoiceApprovalSearchEvent INSTANCE = new MakeOutInvoiceApprovalSearchEvent();
    }

    private ViewMakeOutInvoiceApprovalSearchBean searchBean;
    private String formTag;

    public String getFormTag() {
        return formTag;
    }

    public ViewMakeOutInvoiceApprovalSearchBean getSearchBean() {
        return searchBean;
    }

    public void send(ViewMakeOutInvoiceApprovalSearchBean searchBean, String formTag) {
        this.searchBean = searchBean;
        this.formTag = formTag;
        EventBusUtil.post(this);
    }
}
