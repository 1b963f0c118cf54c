/*
 * Holds a customer viewing list response, each entry with city, count, countUnit, name, newest
 * deal date and sex.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultCustomerStatisticsShowLookListBean extends BaseListBean {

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
         * count is paired with a separate countUnit string, and the bean never joins the two.
         */
        private String count;
        private String countUnit;
        private String name;
        private String newestDealDate;
        private String sex;

        public String getCity() {
            return city;
        }

        public String getCount() {
            return count;
        }

        public String getCountUnit() {
            return countUnit;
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
    }
}
