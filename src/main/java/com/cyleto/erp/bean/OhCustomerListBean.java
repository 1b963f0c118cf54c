/*
 * Holds a list of customer rows, each with an id, flag strings, display strings and a nested
 * RowListBean. No setter or constructor exists, so the entries can only be filled by reflection or
 * deserialization and are then read.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class OhCustomerListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String department;
        /**
         * gcFlag and isShowGcLogo are strings rather than booleans, so callers compare text
         * values, and an unset flag reads as null.
         */
        private String gcFlag;
        private String hideNumber;
        private String id;
        private String isShowGcLogo;
        private String personal;
        private String row1;
        /**
         * Java serialization of a DataBean also requires the referenced RowListBean to be
         * serializable.
         */
        private RowListBean rowList;

        public String getDepartment() {
            return department;
        }

        public String getGcFlag() {
            return gcFlag;
        }

        public String getHideNumber() {
            return hideNumber;
        }

        public String getId() {
            return id;
        }

        public String getIsShowGcLogo() {
            return isShowGcLogo;
        }

        public String getPersonal() {
            return personal;
        }

        public String getRow1() {
            return row1;
        }

        public RowListBean getRowList() {
            return rowList;
        }
    }
}
