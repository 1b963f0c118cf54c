/*
 * Wraps a response whose data object nests a list of strings under a second data field, read as
 * getData().getData().
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultHouseStatisticsStringListBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<String> data;

        public List<String> getData() {
            return data;
        }
    }
}
