/*
 * Holds a list of DataBean rows, each with an id, a row1 value, a list of RowListBean entries, and
 * two Strings, dealBack and preDealBack. Only dealBack and preDealBack have setters, so they are
 * the only row values code can change once a row exists. getData returns the list as stored, or
 * null when none was assigned.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultSaleDealTableSelectBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String dealBack;
        private String id;
        private String preDealBack;
        private String row1;
        private List<RowListBean> rowList;

        public String getDealBack() {
            return dealBack;
        }

        public void setDealBack(String dealBack) {
            this.dealBack = dealBack;
        }

        public String getId() {
            return id;
        }

        public String getPreDealBack() {
            return preDealBack;
        }

        public void setPreDealBack(String preDealBack) {
            this.preDealBack = preDealBack;
        }

        public String getRow1() {
            return row1;
        }

        public List<RowListBean> getRowList() {
            return rowList;
        }
    }
}
