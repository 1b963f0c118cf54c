/*
 * Passes a sign detail bean to subscribers through one shared instance. send stores the bean and
 * then posts, so getBean returns the most recent value.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ResultSignDetailBean;

public class DealReportViewEvent {

    private ResultSignDetailBean bean;

    private DealReportViewEvent() {
    }

    public ResultSignDetailBean getBean() {
        return bean;
    }

    public void setBean(ResultSignDetailBean bean) {
        this.bean = bean;
    }

    private static class SingletonHolder {
        private static final DealReportViewEvent INSTANCE = new DealReportViewEvent();
    }

    public static DealReportViewEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send(ResultSignDetailBean bean) {
        this.bean = bean;
        EventBusUtil.post(this);
    }

}
