/*
 * Shared carrier for the list of deal users with their commission split. send stores the list and
 * posts this single instance through EventBusUtil, and subscribers read it back with
 * getDealUserDatas.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.CommissionSplitBean;

import java.util.ArrayList;

public class SelectDealUserEvent {
    private ArrayList<CommissionSplitBean> dealUserDatas;

    private SelectDealUserEvent() {

    }

    //获取单例
    public static SelectDealUserEvent getInstance() {
        return SelectDealUserEvent.SingletonHolder.INSTANCE;
    }

    /**
     * Only the reference is stored, so the sender and every subscriber share one list object.
     * Changes made by any of them show up for the others.
     */
    public void send(ArrayList<CommissionSplitBean> dealUserDatas) {
        this.dealUserDatas = dealUserDatas;
        EventBusUtil.post(this);
    }

    public ArrayList<CommissionSplitBean> getDealUserDatas() {
        return dealUserDatas;
    }

    public void setDealUserDatas(ArrayList<CommissionSplitBean> dealUserDatas) {
        this.dealUserDatas = dealUserDatas;
    }

    private static class SingletonHolder {
        private static final SelectDealUserEvent INSTANCE = new SelectDealUserEvent();
    }
}
