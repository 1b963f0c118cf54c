/*
 * Shared carrier for one chosen account entry. send stores the item and posts this same instance
 * through EventBusUtil, and subscribers read it back with getItem. The item stays stored after the
 * post until a later send or setItem replaces it.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultGetMultiUserListBean;

public class SelectAccountEvent {
    private ResultGetMultiUserListBean.DataBean item;

    private SelectAccountEvent() {
    }

    public ResultGetMultiUserListBean.DataBean getItem() {
        return item;
    }

    public void setItem(ResultGetMultiUserListBean.DataBean item) {
        this.item = item;
    }

    private static class SingletonHolder {
        private static final SelectAccountEvent INSTANCE = new SelectAccountEvent();
    }

    //获取单例
    public static SelectAccountEvent getInstance() {
        return SelectAccountEvent.SingletonHolder.INSTANCE;
    }


    public void send(ResultGetMultiUserListBean.DataBean customerBean) {
        this.item = customerBean;
        EventBusUtil.post(this);
    }
}
