/*
 * Posts a loan approval search bean and a sender tag through one shared instance. There are no
 * setters, so both values change only through send, which sets them together before posting.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.bean.ViewDistributionLoanApprovalSearchBean;

public class DistributionLoanApprovalSearchEvent {

    private ViewDistributionLoanApprovalSearchBean searchBean;

    /**
     * Read back through getFormTag so a subscriber can tell which sender posted the search.
     */
    private String formTag;

    private DistributionLoanApprovalSearchEvent() {
    }

    public ViewDistributionLoanApprovalSearchBean getSearchBean() {
        return searchBean;
    }

    private static class SingletonHolder {
        private static final DistributionLoanApprovalSearchEvent INSTANCE = new DistributionLoanApprovalSearchEvent();
    }

    public static DistributionLoanApprovalSearchEvent getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public void send(ViewDistributionLoanApprovalSearchBean searchBean, String formTag) {
        this.searchBean = searchBean;
        this.formTag = formTag;
        EventBusUtil.post(this);
    }

    public String getFormTag() {
        return formTag;
    }
}
