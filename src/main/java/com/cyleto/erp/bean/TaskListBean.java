/*
 * Describes one task with its assignee name, task name, status, finish time and comments, and
 * nests a DataBean that groups approval records with a task list. Each ApproveRecordsBean pairs a
 * node name, opinion, remarks and time with a UserBean. All three classes implement Serializable,
 * so serializing the whole graph also requires TaskBean to be serializable.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TaskListBean implements Serializable {

    private String comments;
    private DataBean data;
    private String finishTime;
    private String status;
    private String taskAssigneeName;
    private String taskName;

    public String getComments() {
        return comments;
    }

    public DataBean getData() {
        return data;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskAssigneeName() {
        return taskAssigneeName;
    }

    public String getTaskName() {
        return taskName;
    }

    public static class ApproveRecordsBean implements Serializable {

        private String nodeName;
        private String opinion;
        private String remarks;
        private String time;
        private UserBean user;

        public String getNodeName() {
            return nodeName;
        }

        public String getOpinion() {
            return opinion;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getTime() {
            return time;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class DataBean implements Serializable {

        private List<TaskListBean.ApproveRecordsBean> approveRecords;
        /**
         * Declared as ArrayList rather than List, so setTaskList accepts only that concrete type.
         */
        private ArrayList<TaskBean> taskList;

        public List<TaskListBean.ApproveRecordsBean> getApproveRecords() {
            return approveRecords;
        }

        public ArrayList<TaskBean> getTaskList() {
            return taskList;
        }

        /**
         * The only setter in the file, so the task list is the one part a caller can replace after
         * the object is built.
         */
        public void setTaskList(ArrayList<TaskBean> taskList) {
            this.taskList = taskList;
        }
    }
}
