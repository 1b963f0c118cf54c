/*
 * Sends one selected key-address item and a source tag over the event bus. All callers share a
 * single instance, and subscribers read the values through the getters.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultSelectKeyAddressBean;

public class SelectKeyAddressEvent {
    private String fromTag;
    private ResultSelectKeyAddressBean.ItemsBean item;

    private SelectKeyAddressEvent(){

    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public ResultSelectKeyAddressBean.ItemsBean getItem() {
        return item;
    }

    public void setItem(ResultSelectKeyAddressBean.ItemsBean item) {
        this.item = item;
    }

    public static SelectKeyAddressEvent getInstance(){
        return SelectKeyAddressEvent.SingletonHolder.INSTANCE;
    }

    /**
     * The tag and item are set before the post, so the posted instance carries them. A later send
     * overwrites both on the same object.
     */
    public void send(ResultSelectKeyAddressBean.ItemsBean item, String fromTag){
        this.fromTag = fromTag;
        this.item = item;
        EventBusUtil.post(this);
    }

    /**
     * Loaded on first access, so the one instance is created lazily and only once.
     */
    private static class SingletonHolder {
        private static final SelectKeyAddressEvent INSTANCE = new SelectKeyAddressEvent();
    }
}
