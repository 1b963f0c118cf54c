package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ViewSelectCustomerBean;

/**
 * The tag is the only value this event carries. Subscribers compare it to decide whether to react.
 */
public class SelectOhCustomerEvent {

    private String fromTag;

    private SelectOhCustomerEvent(){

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
     * Updates the tag on the shared instance before posting it.
     */
    public void send(ViewSelectCustomerBean customerBean, String fromTag){
        this.fromTag = fromTag;
        EventBusUtil.post(this);
    }

    private static class SingletonHolder {
        private static final SelectOhCustomerEvent INSTANCE = new SelectOhCustomerEvent();
    }
}
