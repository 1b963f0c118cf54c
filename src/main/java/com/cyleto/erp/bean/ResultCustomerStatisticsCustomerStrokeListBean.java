/*
 * Holds a customer trip list response. DataBean carries a customerCount string beside the list.
 * Each ListBean holds arrival time, city, customer type, destination, flight number, name and sex,
 * plus raw and label forms of schedulStatus and transport.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultCustomerStatisticsCustomerStrokeListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * A count string as received. It is not derived from the list's size here.
         */
        private String customerCount;
        private List<ListBean> list;

        public String getCustomerCount() {
            return customerCount;
        }

        /**
         * Returns the raw List type, so callers cast elements to ListBean.
         */
        public List getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private String arrivalTime;
        private String city;
        private String customerType;
        private String destination;
        private String flightNumber;
        private String name;
        /**
         * schedulStatus and transport each have a Label twin. The raw and label strings are stored
         * independently, and nothing here maps one to the other.
         */
        private String schedulStatus;
        private String schedulStatusLabel;
        private String sex;
        private String transport;
        private String transportLabel;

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

        public String getFlightNumber() {
            return flightNumber;
        }

        public String getName() {
            return name;
        }

        public String getSchedulStatus() {
            return schedulStatus;
        }

        public String getSchedulStatusLabel() {
            return schedulStatusLabel;
        }

        public String getSex() {
            return sex;
        }

        public String getTransport() {
            return transport;
        }

        public String getTransportLabel() {
            return transportLabel;
        }
    }
}
