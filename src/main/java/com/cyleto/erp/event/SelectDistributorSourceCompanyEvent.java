/*
 * Passes one chosen source-company entry and a source tag through the event bus on a single shared
 * instance. send fills both fields and posts. Subscribers read them back through the getters and
 * can compare the tag to tell senders apart.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.SelectDistributorSourceCompanyBean;

public class SelectDistributorSourceCompanyEvent {
    private String fromTag;
    private SelectDistributorSourceCompanyBean.DataBean item;

    private SelectDistributorSourceCompanyEvent(){

    }

    public SelectDistributorSourceCompanyBean.DataBean getItem() {
        return item;
    }

    public void setItem(SelectDistributorSourceCompanyBean.DataBean item) {
        this.item = item;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public static SelectDistributorSourceCompanyEvent getInstance(){
        return SelectDistributorSourceCompanyEvent.SingletonHolder.INSTANCE;
    }

    /**
     * The tag comes first here, before the item. Both fields are set before posting, so the posted
     * object already holds this call's values.
     */
    public void send(String fromTag, SelectDistributorSourceCompanyBean.DataBean item){
        this.fromTag = fromTag;
        this.item = item;
        EventBusUtil.post(this);
    }

    /**
     * Lazily built singleton: the JVM initialises the holder, and with it the instance, on the
     * first getInstance call.
     */
    private static class SingletonHolder {
        private static final SelectDistributorSourceCompanyEvent INSTANCE = new SelectDistributorSourceCompanyEvent();
    }
}
