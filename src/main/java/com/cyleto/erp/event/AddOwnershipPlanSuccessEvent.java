/*
 * Posts a house scheme bean through one shared instance. send stores the bean before posting, so
 * getSchemesBean returns the one from the latest send.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ShHouseSchemesBean;

public class AddOwnershipPlanSuccessEvent {

    private ShHouseSchemesBean schemesBean;

    private AddOwnershipPlanSuccessEvent() {
    }

    public void setSchemesBean(ShHouseSchemesBean schemesBean) {
        this.schemesBean = schemesBean;
    }

    public ShHouseSchemesBean getSchemesBean() {
        return schemesBean;
    }

    private static class SingletonHolder {
        private static final AddOwnershipPlanSuccessEvent INSTANCE = new AddOwnershipPlanSuccessEvent();
    }

    public static AddOwnershipPlanSuccessEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Overwrites any scheme left from an earlier send.
     */
    public void send(ShHouseSchemesBean schemesBean) {
        this.schemesBean = schemesBean;
        EventBusUtil.post(this);
    }
}
