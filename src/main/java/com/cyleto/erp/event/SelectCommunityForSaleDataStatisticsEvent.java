/*
 * Shared carrier for a community picked for sale data statistics, along with a tag. send stores
 * both and then posts this single instance through EventBusUtil. Subscribers read getItem and
 * getTag, and the tag identifies which request the pick answers.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultSelectCommunityForSaleDataStatisticsListBean;

public class SelectCommunityForSaleDataStatisticsEvent {
    private ResultSelectCommunityForSaleDataStatisticsListBean.ListBean item;
    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ResultSelectCommunityForSaleDataStatisticsListBean.ListBean getItem() {
        return item;
    }

    public void setItem(ResultSelectCommunityForSaleDataStatisticsListBean.ListBean item) {
        this.item = item;
    }

    private SelectCommunityForSaleDataStatisticsEvent() {
    }

    private static class SingletonHolder {
        private static final SelectCommunityForSaleDataStatisticsEvent INSTANCE = new SelectCommunityForSaleDataStatisticsEvent();
    }

    //获取单例
    public static SelectCommunityForSaleDataStatisticsEvent getInstance() {
        return SelectCommunityForSaleDataStatisticsEvent.SingletonHolder.INSTANCE;
    }

    /**
     * Both fields are written before the post, so a subscriber never sees a new item paired with
     * an old tag. Until the next send the values stay on the instance.
     */
    public void send(ResultSelectCommunityForSaleDataStatisticsListBean.ListBean item,String tag) {
        this.item = item;
        this.tag = tag;
        EventBusUtil.post(this);
    }
}
