/*
 * Shared carrier for a deal row chosen while adding a pay application, along with a tag. send
 * stores both and posts this single instance through EventBusUtil, and subscribers read
 * getSelectItem and getTag from it.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultSaleDealTableSelectBean;

public class SelectDealDataWithAddPayApplyEvent {
    private ResultSaleDealTableSelectBean.DataBean selectItem;
    private String tag;

    private SelectDealDataWithAddPayApplyEvent() {
    }

    //获取单例
    public static SelectDealDataWithAddPayApplyEvent getInstance() {
        return SelectDealDataWithAddPayApplyEvent.SingletonHolder.INSTANCE;
    }

    public ResultSaleDealTableSelectBean.DataBean getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(ResultSaleDealTableSelectBean.DataBean selectItem) {
        this.selectItem = selectItem;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Unlike most of these events, the tag comes first and the bean second. Callers must follow
     * this order.
     */
    public void send(String tag, ResultSaleDealTableSelectBean.DataBean dealInfoBean) {
        this.tag = tag;
        this.selectItem = dealInfoBean;
        EventBusUtil.post(this);
    }

    private static class SingletonHolder {
        private static final SelectDealDataWithAddPayApplyEvent INSTANCE = new SelectDealDataWithAddPayApplyEvent();
    }
}
