/*
 * Posts a ShHouseViewBean result on one reused instance; send overwrites the bean and then posts.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ShHouseViewBean;

public class RequestShHouseViewSuccessEvent {
    private RequestShHouseViewSuccessEvent() {
    }

    private ShHouseViewBean shHouseViewBean;

    public ShHouseViewBean getShHouseViewBean() {
        return shHouseViewBean;
    }

    public void setShHouseViewBean(ShHouseViewBean shHouseViewBean) {
        this.shHouseViewBean = shHouseViewBean;
    }

    public static RequestShHouseViewSuccessEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final RequestShHouseViewSuccessEvent INSTANCE = new RequestShHouseViewSuccessEvent();
    }

    /**
     * The bean is stored as passed, possibly null, and stays readable through getShHouseViewBean
     * until the next send or setter call replaces it.
     */
    public void send(ShHouseViewBean shHouseViewBean) {
        this.shHouseViewBean = shHouseViewBean;
        EventBusUtil.post(this);
    }
}
