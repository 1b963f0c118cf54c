/*
 * Holds a customer deal list response. Each entry has city, deal count, dealTypeLable, name,
 * newest deal date, sex and source label, all strings reached through getData().getList().
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultCustomerStatisticsDealCustomerListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Returns the raw List type, so callers cast elements to ListBean.
         */
        public List getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private String city;
        /**
         * dealCount and newestDealDate are strings, so counting or date ordering needs parsing
         * first.
         */
        private String dealCount;
        private String dealTypeLable;
        private String name;
        private String newestDealDate;
        private String sex;
        private String sourceLabel;

        public String getCity() {
            return city;
        }

        public String getDealCount() {
            return dealCount;
        }

        public String getDealTypeLable() {
            return dealTypeLable;
        }

        public String getName() {
            return name;
        }

        public String getNewestDealDate() {
            return newestDealDate;
        }

        public String getSex() {
            return sex;
        }

        public String getSourceLabel() {
            return sourceLabel;
        }
    }
}
