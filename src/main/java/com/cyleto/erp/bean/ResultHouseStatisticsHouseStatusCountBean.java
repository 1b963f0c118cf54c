/*
 * Wraps a response whose data object holds a second data field, a list of NameValueBean entries,
 * so reading it takes getData().getData().
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultHouseStatisticsHouseStatusCountBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<NameValueBean> data;

        public List<NameValueBean> getData() {
            return data;
        }
    }
}
