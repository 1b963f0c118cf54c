/*
 * Holds a list of approval entries on top of BaseListBean. Each entry is a DataBean with an
 * approver, a creation date, a name, a number, a status and the ids of the entry, a process
 * instance and a task. All members are getters over String fields, so values are read but never
 * changed through this API, and getData returns null if no list was assigned.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultSalaryReportApprovalListBean extends BaseListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String approvalUser;
        private String createDate;
        private String id;
        private String name;
        private String number;
        private String processInstanceId;
        private String status;
        private String taskId;

        public String getApprovalUser() {
            return approvalUser;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public String getStatus() {
            return status;
        }

        public String getTaskId() {
            return taskId;
        }
    }
}
