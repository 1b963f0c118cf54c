/*
 * Holds a customer list response whose entries carry city, name, sex and source label, reached
 * through getData().getList().
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultCustomerStatisticsBuyHouseUserListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Returns the raw List type, so elements come back as Object and must be cast to ListBean.
         */
        public List getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private String city;
        private String name;
        private String sex;
        private String sourceLabel;

        public String getCity() {
            return city;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getSourceLabel() {
            return sourceLabel;
        }
    }
}
