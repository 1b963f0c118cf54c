/*
 * Shares a list of customer demand beans and a tag through one posted instance. send copies the
 * given items into the held list rather than storing the caller's list.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ViewAddCustomerDemandBean;

import java.util.ArrayList;
import java.util.List;

public class AddCustomerDemandEvent {

    /**
     * Created up front so that send can clear and fill it. setDemandBeans swaps in another list,
     * which the next send will then clear.
     */
    private ArrayList<ViewAddCustomerDemandBean> demandBeans = new ArrayList<>();

    private String tag;

    private AddCustomerDemandEvent() {
    }

    public ArrayList<ViewAddCustomerDemandBean> getDemandBeans() {
        return demandBeans;
    }

    public void setDemandBeans(ArrayList<ViewAddCustomerDemandBean> demandBeans) {
        this.demandBeans = demandBeans;
    }

    private static class SingletonHolder {
        private static final AddCustomerDemandEvent INSTANCE = new AddCustomerDemandEvent();
    }

    public static AddCustomerDemandEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Clears first, so the posted list holds only this call's items. Passing null makes addAll
     * throw NullPointerException.
     */
    public void send(List<ViewAddCustomerDemandBean> data, String tag) {
        demandBeans.clear();
        demandBeans.addAll(data);
        this.tag = tag;
        EventBusUtil.post(this);
    }
}
