/*
 * Carries a deal list item and an action string on one shared instance. With getters only, send is
 * the single writer: it replaces both fields and then posts, and both read null before the first
 * send.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.OhDealListBean;

public class OhDeptDealHandleEvent {
    public OhDealListBean.ListBean getItem() {
        return item;
    }

    private OhDealListBean.ListBean item;
    public String getAction() {
        return action;
    }

    private String action;

    private OhDeptDealHandleEvent() {
    }

    private static class SingletonHolder {
        private static final OhDeptDealHandleEvent INSTANCE = new OhDeptDealHandleEvent();
    }

    public static OhDeptDealHandleEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send(OhDealListBean.ListBean item, String action) {
        this.item = item;
        this.action = action;
        EventBusUtil.post(this);
    }
}
