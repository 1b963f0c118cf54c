package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ViewSelectCustomerBean;

/**
 * Carries the selected customer and a tag. Subscribers compare the tag to decide whether to react.
 */
public class SelectOhCustomerEvent {

    private ViewSelectCustomerBean customerBean;
    private String fromTag;

    private SelectOhCustomerEvent(){

    }

    public ViewSelectCustomerBean getCustomerBean() {
        return customerBean;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public static SelectOhCustomerEvent getInstance(){
        return SelectOhCustomerEvent.SingletonHolder.INSTANCE;
    }

    /**
     * Updates the customer and the tag on the shared instance before posting it.
     */
    public void send(ViewSelectCustomerBean customerBean, String fromTag){
        this.customerBean = customerBean;
        this.fromTag = fromTag;
        EventBusUtil.post(this);
    }

    private static class SingletonHolder {
        private static final SelectOhCustomerEvent INSTANCE = new SelectOhCustomerEvent();
    }
}
