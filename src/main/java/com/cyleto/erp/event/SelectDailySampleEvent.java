/*
 * Shared carrier for a chosen daily sample entry and an origin tag. send stores the entry as
 * selectItem and the tag as tagFrom, then posts this single instance through EventBusUtil. Both
 * values stay in place until the next send or setter call.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultDailySampleListBean;

public class SelectDailySampleEvent {

    private ResultDailySampleListBean.DataBean selectItem;
    private String tagFrom;

    public ResultDailySampleListBean.DataBean getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(ResultDailySampleListBean.DataBean selectItem) {
        this.selectItem = selectItem;
    }

    public String getTagFrom() {
        return tagFrom;
    }

    public void setTagFrom(String tagFrom) {
        this.tagFrom = tagFrom;
    }

    private SelectDailySampleEvent() {
    }

    private static class SingletonHolder {
        private static final SelectDailySampleEvent INSTANCE = new SelectDailySampleEvent();
    }

    //获取单例
    public static SelectDailySampleEvent getInstance() {
        return SelectDailySampleEvent.SingletonHolder.INSTANCE;
    }

    public void send(ResultDailySampleListBean.DataBean dateBean, String tagFrom) {
        this.selectItem = dateBean;
        this.tagFrom = tagFrom;
        EventBusUtil.post(this);
    }
}
