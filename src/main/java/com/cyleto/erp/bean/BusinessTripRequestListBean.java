/*
 * Adds to BaseListBean's response and paging fields a DataBean that wraps a list of rows. Each
 * ListBean row stores a destination, start and end times, a creation date, a number, a status
 * label, an id and a process instance id, all as strings.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class BusinessTripRequestListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The row type is nested inside DataBean here, unlike BusinessScheduleBean, where the row
         * type sits directly in the outer class.
         */
        public static class ListBean implements Serializable {

            private String createDate;
            private String destination;
            /**
             * startTime and endTime are plain strings. Nothing here checks that the end follows
             * the start.
             */
            private String endTime;
            private String id;
            private String number;
            private String processInstanceId;
            private String startTime;
            private String statusLabel;

            public String getCreateDate() {
                return createDate;
            }

            public String getDestination() {
                return destination;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getId() {
                return id;
            }

            public String getNumber() {
                return number;
            }

            public String getProcessInstanceId() {
                return processInstanceId;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getStatusLabel() {
                return statusLabel;
            }
        }
    }
}
