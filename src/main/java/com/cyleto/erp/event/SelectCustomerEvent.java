/*
 * Shared carrier for a selected customer and the tag of the screen that opened the picker. send
 * writes both fields and only then posts this instance through EventBusUtil, so subscribers
 * reading getFromTag and getCustomerBean see a matching pair.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ViewSelectCustomerBean;

public class SelectCustomerEvent {
    private ViewSelectCustomerBean customerBean;
    private String fromTag;

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public ViewSelectCustomerBean getCustomerBean() {
        return customerBean;
    }

    public void setCustomerBean(ViewSelectCustomerBean customerBean) {
        this.customerBean = customerBean;
    }

    private SelectCustomerEvent() {
    }

    private static class SingletonHolder {
        private static final SelectCustomerEvent INSTANCE = new SelectCustomerEvent();
    }

    //获取单例
    public static SelectCustomerEvent getInstance() {
        return SelectCustomerEvent.SingletonHolder.INSTANCE;
    }

    public void send(ViewSelectCustomerBean customerBean, String fromTag) {
        this.customerBean = customerBean;
        this.fromTag = fromTag;
        EventBusUtil.post(this);
    }
}
