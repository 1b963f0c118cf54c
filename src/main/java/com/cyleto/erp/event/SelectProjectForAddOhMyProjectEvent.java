/*
 * Posts a SaleUnitBean together with a source tag over the event bus, using one shared instance.
 * The tag is the first argument of send, and both values are read back through the getters.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.SaleUnitBean;

public class SelectProjectForAddOhMyProjectEvent {
    private String fromTag;
    private SaleUnitBean data;

    private SelectProjectForAddOhMyProjectEvent() {
    }

    public static SelectProjectForAddOhMyProjectEvent getInstance() {
        return SelectProjectForAddOhMyProjectEvent.SingletonHolder.INSTANCE;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public SaleUnitBean getData() {
        return data;
    }

    public void setData(SaleUnitBean data) {
        this.data = data;
    }

    /**
     * Sets the tag and the data on the singleton and then posts it. A null argument is stored as
     * it is.
     */
    public void send(String fromTag,SaleUnitBean data){
        this.fromTag = fromTag;
        this.data = data;
        EventBusUtil.post(this);
    }

    /**
     * The JVM initialises the single instance on first use of this holder.
     */
    private static class SingletonHolder {
        private static final SelectProjectForAddOhMyProjectEvent INSTANCE = new SelectProjectForAddOhMyProjectEvent();
    }
}
