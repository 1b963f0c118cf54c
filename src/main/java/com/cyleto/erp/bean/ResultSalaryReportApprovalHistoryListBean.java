/*
 * Holds a list of approval-history rows on top of BaseListBean. Each row is a DataBean with begin
 * and end dates, a comment, a name, ids for the row and its process instance, a start user, a task
 * name and an otherParameter String. Every row member is a getter, so rows cannot be changed
 * through their public methods, and getData returns null when no list was assigned.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultSalaryReportApprovalHistoryListBean extends BaseListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String beginDate;
        private String comment;
        private String endDate;
        private String id;
        private String name;
        private String otherParameter;
        private String procInsId;
        private String startUser;
        private String taskName;

        public String getBeginDate() {
            return beginDate;
        }

        public String getComment() {
            return comment;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOtherParameter() {
            return otherParameter;
        }

        public String getProcInsId() {
            return procInsId;
        }

        public String getStartUser() {
            return startUser;
        }

        public String getTaskName() {
            return taskName;
        }
    }
}
