/*
 * Wraps a list response: whatever BaseListBean defines, plus data, a list of per-row statistics
 * beans that is null until set.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultPerformanceStatisticsListBean extends BaseListBean {


    private List<ResultPerformanceStatisticsListDataBean> data;

    public List<ResultPerformanceStatisticsListDataBean> getData() {
        return data;
    }

    public void setData(List<ResultPerformanceStatisticsListDataBean> data) {
        this.data = data;
    }
}
