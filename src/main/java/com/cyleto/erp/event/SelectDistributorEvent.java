/*
 * Carries a list of checked distributor entries and a source tag to event-bus subscribers. Every
 * caller shares one instance, obtained through getInstance. send fills both fields and posts in
 * one step.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.DistributorBean;

import java.util.List;

public class SelectDistributorEvent {
    private List<DistributorBean.DataBean> checkData;
    private String fromTag;

    private SelectDistributorEvent(){

    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public List<DistributorBean.DataBean> getCheckData() {
        return checkData;
    }

    public void setCheckData(List<DistributorBean.DataBean> checkData) {
        this.checkData = checkData;
    }

    public static SelectDistributorEvent getInstance(){
        return SelectDistributorEvent.SingletonHolder.INSTANCE;
    }

    /**
     * Overwrites the shared fields before posting, so the getters return whatever the most recent
     * send or setter stored.
     */
    public void send(List<DistributorBean.DataBean> checkData, String fromTag){
        this.fromTag = fromTag;
        this.checkData = checkData;
        EventBusUtil.post(this);
    }

    /**
     * The holder class loads only on the first getInstance call, so the JVM creates the single
     * instance lazily and exactly once.
     */
    private static class SingletonHolder {
        private static final SelectDistributorEvent INSTANCE = new SelectDistributorEvent();
    }
}
