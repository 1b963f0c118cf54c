/*
 * Wraps the maintenance-count reply, where data is a
 * ResultCustomerStatisticsBean.GetMainteNumBean. The sample shows it as a customerFlowData list of
 * rows, each with a note text plus countAll and countToday kept as strings.
 */
package com.cyleto.erp.bean;

public class ResultCustomerStatisticGetMainteNumBean extends BaseBean {

    /**
     * data : {"customerFlowData":[{"countAll":"466","note":"关注总数","countToday":"323"},{"countAll":"466","note":"有效维护总数","countToday":"323"},{"countAll":"466","note":"已带看","countToday":"323"},{"countAll":"466","note":"确认定房","countToday":"323"},{"countAll":"466","note":"已成交","countToday":"466"}]}
     * message : 数据接收成功！
     * success : true
     * url : null
     */

    private ResultCustomerStatisticsBean.GetMainteNumBean data;


    public ResultCustomerStatisticsBean.GetMainteNumBean getData() {
        return data;
    }

    public void setData(ResultCustomerStatisticsBean.GetMainteNumBean data) {
        this.data = data;
    }


}
