/*
 * Posts a commission-list request bean on one shared instance, with a Label change type carried
 * alongside.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestCommissionListBean;

public class SearchCommissionEvent {
    private SearchCommissionEvent() {
    }

    private RequestCommissionListBean bean;

    private Label changeType;

    public RequestCommissionListBean getBean() {
        return bean;
    }

    public void setBean(RequestCommissionListBean bean) {
        this.bean = bean;
    }

    public static SearchCommissionEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final SearchCommissionEvent INSTANCE = new SearchCommissionEvent();
    }

    /**
     * Writes only the bean, so changeType keeps whatever setChangeType last stored; call
     * setChangeType before send when subscribers need the new type with this post.
     */
    public void send( RequestCommissionListBean bean) {
        this.bean = bean;
        EventBusUtil.post(this);
    }

    public void setChangeType(Label changeType) {
        this.changeType = changeType;
    }

    public Label getChangeType() {
        return changeType;
    }
}
