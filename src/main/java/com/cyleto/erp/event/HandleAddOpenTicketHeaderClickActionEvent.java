/*
 * Carries a clicked distribution-house item and a remove-allocate flag on one shared event object
 * posted through EventBusUtil. getInstance returns that single instance, and send overwrites both
 * fields before posting, so subscribers read the values from the most recent send.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ViewAddOpenTicketAmountDistributionHouseBean;

public class HandleAddOpenTicketHeaderClickActionEvent {
    private HandleAddOpenTicketHeaderClickActionEvent() {
    }

    public static HandleAddOpenTicketHeaderClickActionEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call, so the instance is created
     * lazily and only once, guarded by JVM class initialisation.
     */
    private static class SingletonHolder {
        private static final HandleAddOpenTicketHeaderClickActionEvent INSTANCE = new HandleAddOpenTicketHeaderClickActionEvent();
    }

    private ViewAddOpenTicketAmountDistributionHouseBean item;
    private boolean isRemoveAllocate;

    public ViewAddOpenTicketAmountDistributionHouseBean getItem() {
        return item;
    }

    public void setItem(ViewAddOpenTicketAmountDistributionHouseBean item) {
        this.item = item;
    }

    public boolean isRemoveAllocate() {
        return isRemoveAllocate;
    }

    public void setRemoveAllocate(boolean removeAllocate) {
        isRemoveAllocate = removeAllocate;
    }

    public void send(ViewAddOpenTicketAmountDistributionHouseBean item, boolean isRemoveAllocate) {
        this.item = item;
        this.isRemoveAllocate = isRemoveAllocate;
        EventBusUtil.post(this);
    }
}
