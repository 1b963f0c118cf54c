/*
 * Holds a list of customer rows with department, personal, id, idNumber, hideNumber, sn and two
 * row strings. The outer class extends nothing and is not Serializable, while each DataBean is.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ShChangeCustomerBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String department;
        private String hideNumber;
        private String id;
        private String idNumber;
        private String personal;
        /**
         * row and row1 are separate strings, and neither is built from the other here.
         */
        private String row;
        private String row1;
        private String sn;

        public String getDepartment() {
            return department;
        }

        public String getHideNumber() {
            return hideNumber;
        }

        public String getId() {
            return id;
        }

        public String getIdNumber() {
            return idNumber;
        }

        public String getPersonal() {
            return personal;
        }

        public String getRow() {
            return row;
        }

        public String getRow1() {
            return row1;
        }

        public String getSn() {
            return sn;
        }
    }
}
