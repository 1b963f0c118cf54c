/*
 * Shared carrier for a sale-confirm record search request. send replaces the stored bean and posts
 * this one instance through EventBusUtil, so every subscriber reads the newest request from
 * getRequestBean. The bean stays in place after the post until it is replaced.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.RequestSaleConfirmRecordListBean;

public class SearchOhConfirmDataRecordEvent {
    public RequestSaleConfirmRecordListBean getRequestBean() {
        return requestBean;
    }

    public void setRequestBean(RequestSaleConfirmRecordListBean requestBean) {
        this.requestBean = requestBean;
    }

    private RequestSaleConfirmRecordListBean requestBean;

    private SearchOhConfirmDataRecordEvent() {
    }

    private static class SingletonHolder {
        private static final SearchOhConfirmDataRecordEvent INSTANCE = new SearchOhConfirmDataRecordEvent();
    }

    //获取单例
    public static SearchOhConfirmDataRecordEvent getInstance() {
        return SearchOhConfirmDataRecordEvent.SingletonHolder.INSTANCE;
    }

    public void send(RequestSaleConfirmRecordListBean bean) {
        this.requestBean = bean;
        EventBusUtil.post(this);
    }
}
