/*
 * Posts the customer item picked as the same customer on a deal report form, using one shared
 * instance whose selectItem each send overwrites.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ViewOhAddDealReportUserInfoItemBean;

public class AddOhDealReportSelectSameCustomerEvent {

    private ViewOhAddDealReportUserInfoItemBean selectItem;

    private AddOhDealReportSelectSameCustomerEvent() {
    }

    public ViewOhAddDealReportUserInfoItemBean getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(ViewOhAddDealReportUserInfoItemBean selectItem) {
        this.selectItem = selectItem;
    }

    private static class SingletonHolder {
        private static final AddOhDealReportSelectSameCustomerEvent INSTANCE = new AddOhDealReportSelectSameCustomerEvent();
    }

    public static AddOhDealReportSelectSameCustomerEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Set before posting so subscribers read this call's item.
     */
    public void send(ViewOhAddDealReportUserInfoItemBean item) {
        this.selectItem = item;
        EventBusUtil.post(this);
    }
}
