/*
 * Shared carrier for a settlement-achievement search request. send stores the bean and posts this
 * instance through EventBusUtil. The calculation-type label is kept apart from the request, so it
 * must be set before send if subscribers are to see it with the post.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.Label;
import com.cyleto.erp.bean.RequestSettlementAchievementBean;

public class SearchSettlementAchievementEvent {
    private RequestSettlementAchievementBean requestBean;

    public Label getCalculateType() {
        return calculateType;
    }

    /**
     * Changed only by setCalculateType. send does not touch it, so it keeps whatever value was
     * last set.
     */
    private Label calculateType;

    private SearchSettlementAchievementEvent() {
    }

    public RequestSettlementAchievementBean getRequestBean() {
        return requestBean;
    }

    public void setRequestBean(RequestSettlementAchievementBean requestBean) {
        this.requestBean = requestBean;
    }

    private static class SingletonHolder {
        private static final SearchSettlementAchievementEvent INSTANCE = new SearchSettlementAchievementEvent();
    }

    //获取单例
    public static SearchSettlementAchievementEvent getInstance() {
        return SearchSettlementAchievementEvent.SingletonHolder.INSTANCE;
    }

    public void send(RequestSettlementAchievementBean bean) {
        this.requestBean = bean;
        EventBusUtil.post(this);
    }

    public void setCalculateType(Label calculateType) {
        this.calculateType = calculateType;
    }
}
