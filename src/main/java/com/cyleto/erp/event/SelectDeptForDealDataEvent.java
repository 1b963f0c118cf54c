/*
 * Shared carrier for a department picked for deal data and an origin tag. send stores both and
 * posts this single instance through EventBusUtil, so subscribers read getItem and getTag
 * together. The values stay on the instance until the next send or setter call.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultSearchDeptForDealDataBean;

public class SelectDeptForDealDataEvent {
    private ResultSearchDeptForDealDataBean.DataBean item;
    private String tag;

    private SelectDeptForDealDataEvent() {
    }

    //获取单例
    public static SelectDeptForDealDataEvent getInstance() {
        return SelectDeptForDealDataEvent.SingletonHolder.INSTANCE;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public ResultSearchDeptForDealDataBean.DataBean getItem() {
        return item;
    }

    public void setItem(ResultSearchDeptForDealDataBean.DataBean item) {
        this.item = item;
    }

    public void send(ResultSearchDeptForDealDataBean.DataBean item, String tag) {
        this.item = item;
        this.tag = tag;
        EventBusUtil.post(this);
    }

    private static class SingletonHolder {
        private static final SelectDeptForDealDataEvent INSTANCE = new SelectDeptForDealDataEvent();
    }
}
