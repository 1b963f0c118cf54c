/*
 * Shared carrier for a company chosen while adding a deal report. send stores the CompanyBean and
 * posts this single instance through EventBusUtil. The selection stays on the instance after the
 * post, so a later getSelectItem returns it until the next send.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.CompanyBean;

public class SelectCompanyForAddOhDealReportEvent {
    public CompanyBean getSelectItem() {
        return selectItem;
    }

    public void setSelectItem(CompanyBean selectItem) {
        this.selectItem = selectItem;
    }

    private CompanyBean selectItem;

    private SelectCompanyForAddOhDealReportEvent() {
    }

    private static class SingletonHolder {
        private static final SelectCompanyForAddOhDealReportEvent INSTANCE = new SelectCompanyForAddOhDealReportEvent();
    }

    //获取单例
    public static SelectCompanyForAddOhDealReportEvent getInstance() {
        return SelectCompanyForAddOhDealReportEvent.SingletonHolder.INSTANCE;
    }

    public void send(CompanyBean selectItem) {
        this.selectItem = selectItem;
        EventBusUtil.post(this);
    }
}
