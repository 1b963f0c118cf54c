/*
 * Sends a project entry chosen for sales statistics, along with a tag, over the event bus. It
 * reuses a single shared instance, and subscribers read both values through the getters.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultSelectProjectForSaleDataStatisticsListBean;

public class SelectProjectForSaleDataStatisticsEvent {
    private ResultSelectProjectForSaleDataStatisticsListBean.ListBean item;
    private String tag;

    private SelectProjectForSaleDataStatisticsEvent() {

    }

    public static SelectProjectForSaleDataStatisticsEvent getInstance(){
        return SelectProjectForSaleDataStatisticsEvent.SingletonHolder.INSTANCE;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ResultSelectProjectForSaleDataStatisticsListBean.ListBean getItem() {
        return item;
    }

    public void setItem(ResultSelectProjectForSaleDataStatisticsListBean.ListBean item) {
        this.item = item;
    }

    /**
     * Overwrites the item and the tag on the singleton, then posts it. Anything stored by an
     * earlier send or setter is replaced here.
     */
    public void send(ResultSelectProjectForSaleDataStatisticsListBean.ListBean item, String tag){
        this.item = item;
        this.tag = tag;
        EventBusUtil.post(this);
    }

    /**
     * The holder class loads on the first getInstance call, so the instance is made lazily and
     * only once.
     */
    private static class SingletonHolder {
        private static final SelectProjectForSaleDataStatisticsEvent INSTANCE = new SelectProjectForSaleDataStatisticsEvent();
    }
}
