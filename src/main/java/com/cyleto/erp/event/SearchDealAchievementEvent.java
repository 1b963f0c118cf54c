/*
 * Shared carrier for a deal-achievement search request. send stores the bean and posts this same
 * instance through EventBusUtil, and subscribers then read getRequestBean from it. The label is
 * set only through setLabel, so send leaves it alone and it keeps its last value across posts.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestDealAchievementBean;

public class SearchDealAchievementEvent {
    private RequestDealAchievementBean requestBean;
    private Label label;

    private SearchDealAchievementEvent() {
    }

    public RequestDealAchievementBean getRequestBean() {
        return requestBean;
    }

    public void setRequestBean(RequestDealAchievementBean requestBean) {
        this.requestBean = requestBean;
    }

    /**
     * The holder class, and with it INSTANCE, is initialized on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final SearchDealAchievementEvent INSTANCE = new SearchDealAchievementEvent();
    }

    //获取单例
    public static SearchDealAchievementEvent getInstance() {
        return SearchDealAchievementEvent.SingletonHolder.INSTANCE;
    }

    public void send(RequestDealAchievementBean bean) {
        this.requestBean = bean;
        EventBusUtil.post(this);
    }

    public void setLabel(Label label) {
        this.label = label;
    }

    public Label getLabel() {
        return label;
    }
}
