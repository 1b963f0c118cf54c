/*
 * Extends BaseListBean with a data list of DataBean entries, each describing a task within a
 * process: ids for the entry, the task, the process definition and instance and the related data,
 * a status and varStatus, goingOutDay and goingOutTime, plus a ShHouseBean and the starting
 * UserBean. All values are read-only here, and date-like fields stay as strings.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class TodoTaskListBean extends BaseListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializing an entry also serializes shHouse and startUser, so ShHouseBean must be
     * serializable as well; UserBean already is.
     */
    public static class DataBean implements Serializable {

        private String createTime;
        private String dataId;
        private String goingOutDay;
        private String goingOutTime;
        private String id;
        private String processDefinitionId;
        private String processInstanceId;
        private ShHouseBean shHouse;
        private UserBean startUser;
        /**
         * status and varStatus are independent fields; nothing here keeps them in step.
         */
        private String status;
        private String taskId;
        private String taskName;
        private String varStatus;

        public String getCreateTime() {
            return createTime;
        }

        public String getDataId() {
            return dataId;
        }

        public String getGoingOutDay() {
            return goingOutDay;
        }

        public String getGoingOutTime() {
            return goingOutTime;
        }

        public String getId() {
            return id;
        }

        public String getProcessDefinitionId() {
            return processDefinitionId;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public ShHouseBean getShHouse() {
            return shHouse;
        }

        public UserBean getStartUser() {
            return startUser;
        }

        public String getStatus() {
            return status;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getTaskName() {
            return taskName;
        }

        public String getVarStatus() {
            return varStatus;
        }
    }
}
