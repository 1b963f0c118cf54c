/*
 * Singleton EventBus message that hands a loaded AgentDetailBean to subscribers. send stores the
 * bean on the shared instance before posting it, so a receiver reading getDetailBean later sees
 * the most recent bean sent.
 */
package com.cyleto.erp.event.delect;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.AgentDetailBean;

public class GetIntentionSuccessEvent {
    private GetIntentionSuccessEvent() {
    }

    public AgentDetailBean getDetailBean() {
        return detailBean;
    }

    public void setDetailBean(AgentDetailBean detailBean) {
        this.detailBean = detailBean;
    }

    private AgentDetailBean detailBean;

    public static GetIntentionSuccessEvent getInstance() {
        return GetIntentionSuccessEvent.SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final GetIntentionSuccessEvent INSTANCE = new GetIntentionSuccessEvent();
    }

    public void send(AgentDetailBean detailBean) {
        this.detailBean = detailBean;
        EventBusUtil.post(this);
    }
}
