/*
 * Sends a point of interest picked from Baidu map search, together with a source tag, over the
 * event bus. It reuses one shared instance.
 */
package com.cyleto.erp.event;

import com.baidu.mapapi.search.core.PoiInfo;
import com.cyleto.erp.Util.EventBusUtil;

public class SelectMapAddressEvent {
    private String fromTag;
    private PoiInfo selectItem;

    private SelectMapAddressEvent() {

    }

    public PoiInfo getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(PoiInfo selectItem) {
        this.selectItem = selectItem;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public static SelectMapAddressEvent getInstance() {
        return SelectMapAddressEvent.SingletonHolder.INSTANCE;
    }

    /**
     * The PoiInfo reference is stored as given and the singleton is posted right after.
     */
    public void send(PoiInfo item, String fromTag) {
        this.selectItem = item;
        this.fromTag = fromTag;
        EventBusUtil.post(this);
    }

    /**
     * Created lazily and once, when getInstance first loads this holder.
     */
    private static class SingletonHolder {
        private static final SelectMapAddressEvent INSTANCE = new SelectMapAddressEvent();
    }
}
