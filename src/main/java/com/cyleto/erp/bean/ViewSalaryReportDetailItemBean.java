/*
 * Wraps one salary statement entry as a list row reporting view type 1.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewSalaryReportDetailItemBean implements SimpleBaseListBean {
    private ResultSalaryReportSalaryStatementItemListBean.DataBean data;
    @Override
    public int getItemViewType() {
        // 1 must differ from the view type of any other row kind in the same list.
        return 1;
    }

    public void setData(ResultSalaryReportSalaryStatementItemListBean.DataBean data) {
        this.data = data;
    }

    public ResultSalaryReportSalaryStatementItemListBean.DataBean getData() {
        return data;
    }
}
