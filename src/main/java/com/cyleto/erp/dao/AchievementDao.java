/*
 * Serializes each request bean to JSON with GsonUtil and posts it through BaseDao to one of three
 * list endpoints. Results reach this DAO's registered listeners or its ApiCallBack, with the plain
 * path as the callUrl.
 */
package com.cyleto.erp.dao;

import android.content.Context;

import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.bean.RequestCommissionListBean;
import com.cyleto.erp.bean.RequestDealAchievementBean;
import com.cyleto.erp.bean.RequestSettlementAchievementBean;

public class AchievementDao extends BaseDao {

    public AchievementDao(Context context) {
        super(context);
    }

    /**
     * 历史业绩查询
     *
     * @param bean
     */
    public void performanceHistoryCommonList(RequestSettlementAchievementBean bean) {
        // No ua suffix or needAddParam is passed, so the request path and the reported callUrl are
        // this same string.
        post("/m/oa/performanceHistoryCommon/list", GsonUtil.toGsonString(bean));
    }

    /**
     * 业绩排行
     *
     * @param bean
     */
    public void getDealAchievementList(RequestDealAchievementBean bean) {
        post("/m/ds/performanceRankings/list",
                GsonUtil.toGsonString(bean));
    }

    /**
     * 历史佣金
     *
     * @param requestCommissionListBean
     */
    public void brokerageHistoryList(RequestCommissionListBean requestCommissionListBean) {
        post("/m/oa/brokerageHistory/list",
                GsonUtil.toGsonString(requestCommissionListBean));
    }
}
