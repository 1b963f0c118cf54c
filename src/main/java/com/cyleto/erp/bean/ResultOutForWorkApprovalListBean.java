/*
 * Models a list response of rows, each with a create date, an id, a process status with its label,
 * statrDate and timeLong. Callers read getData() and getList() and cast each element.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultOutForWorkApprovalListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;

        /**
         * Raw List: elements need a cast to ListBean.
         */
        public List getList() {
            return list;
        }
    }

    public static class ListBean implements Serializable {

        private String createDate;
        private String id;
        private String processStatus;
        private String processStatusLabel;
        /**
         * These rows have no endDate, unlike the view in the out-for-work detail bean; only
         * statrDate and timeLong are present.
         */
        private String statrDate;
        private String timeLong;

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getProcessStatus() {
            return processStatus;
        }

        public String getProcessStatusLabel() {
            return processStatusLabel;
        }

        public String getStatrDate() {
            return statrDate;
        }

        public String getTimeLong() {
            return timeLong;
        }
    }
}
