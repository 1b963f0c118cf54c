package com.cyleto.erp.event;

import com.cyleto.erp.bean.ViewMakeOutInvoiceBean;

public class ShowMsgHolderEvent {

    private ShowMsgHolderEvent instance;
    private ViewMakeOutInvoiceBean obj;
    private String tag;

    public ShowMsgHolderEvent getInstance() {
        return instance;
    }

    public ViewMakeOutInvoiceBean getObj() {
        return obj;
    }

    public String getTag() {
        return tag;
    }
}
