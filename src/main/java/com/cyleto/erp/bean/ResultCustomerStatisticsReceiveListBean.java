/*
 * Holds a customer reception list response. Each entry holds arrival time, city, customer type,
 * destination, name, newest deal date and sex as strings.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultCustomerStatisticsReceiveListBean extends BaseListBean {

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

        /**
         * Times and dates are strings as received, so compare or sort them only after parsing.
         */
        private String arrivalTime;
        private String city;
        private String customerType;
        private String destination;
        private String name;
        private String newestDealDate;
        private String sex;

        public String getArrivalTime() {
            return arrivalTime;
        }

        public String getCity() {
            return city;
        }

        public String getCustomerType() {
            return customerType;
        }

        public String getDestination() {
            return destination;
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
