/*
 * Posts a deal-report list item together with an action string and a flag on one shared instance.
 * send writes all three fields before posting, so subscribers see the set from that call; the
 * setters change fields without posting.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.OhDealReportListBean;

public class OhDealReportActionEvent {
    private OhDealReportActionEvent() {
    }

    public static OhDealReportActionEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {
        private static final OhDealReportActionEvent INSTANCE = new OhDealReportActionEvent();
    }

    private OhDealReportListBean.ListBean item;
    private String action;
    /**
     * Primitive flag, false until set.
     */
    private boolean isDept;

    public boolean isDept() {
        return isDept;
    }

    public void setDept(boolean dept) {
        isDept = dept;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public OhDealReportListBean.ListBean getItem() {
        return item;
    }

    public void setItem(OhDealReportListBean.ListBean item) {
        this.item = item;
    }

    /**
     * Argument order is flag, item, action.
     */
    public void send(boolean isDept, OhDealReportListBean.ListBean item, String action) {
        this.item = item;
        this.isDept = isDept;
        this.action = action;
        EventBusUtil.post(this);
    }
}
