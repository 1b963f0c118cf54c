/*
 * Extends BaseListBean with a data list of DataBean entries, each carrying strings for a process
 * instance, task name, user name, comment, create time, end date, form URL, data id and an extra
 * parameter. Every field is read-only here and kept as text, so dates are not parsed and callers
 * must handle null for any value that was never filled.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class TodoTaskHistoryListBean extends BaseListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Declares Serializable itself, so a single entry can be serialized on its own.
     */
    public static class DataBean implements Serializable {

        private String comment;
        private String createTime;
        private String dataId;
        private String endDate;
        private String formUrl;
        private String otherParameter;
        private String processInstanceId;
        private String taskName;
        private String userName;

        public String getComment() {
            return comment;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDataId() {
            return dataId;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getFormUrl() {
            return formUrl;
        }

        public String getOtherParameter() {
            return otherParameter;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
