/*
 * Serves two roles in this package. As a list response it extends BaseListBean and carries a list
 * of DataBean entries. As a single record it holds distributorName, id and statusLabel, which is
 * how DistributorFollowBean.DataBean uses it. The two groups of fields are independent, so either
 * can be empty while the other is filled.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class DistributorBean extends BaseListBean implements Serializable {

    private List<DataBean> data;
    private String distributorName;
    private String id;
    private String statusLabel;

    public List<DataBean> getData() {
        return data;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public static class DataBean implements Serializable {

        private String distributorCode;
        private String distributorName;
        /**
         * Has its own setter and is not derived from distributorName.
         */
        private String distributorName2;
        private String id;
        private RowListBean rowList;
        private String simpleName;

        public String getDistributorCode() {
            return distributorCode;
        }

        public String getDistributorName() {
            return distributorName;
        }

        public String getDistributorName2() {
            return distributorName2;
        }

        public void setDistributorName2(String distributorName2) {
            this.distributorName2 = distributorName2;
        }

        public String getId() {
            return id;
        }

        public RowListBean getRowList() {
            return rowList;
        }

        public String getSimpleName() {
            return simpleName;
        }
    }
}
