/*
 * Holds a list response of signing records plus one myApplyProcess object that carries a type
 * string. Each row has business, deal and completion codes, each paired with a label, along with
 * the creator, house, task and process ids, and a version. Only status has a setter, so it is the
 * one row field outside code can rewrite after the bean is filled. Every other field is read-only
 * through this class.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultMySignListBean extends BaseListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ListBean> list;
        /**
         * There is one instance per response, not one per row, so its type belongs to the whole
         * response.
         */
        private MyApplyProcessBean myApplyProcess;

        /**
         * Unlike the other list beans in this package, this getter is typed, so rows come back as
         * ListBean with no cast.
         */
        public List<ListBean> getList() {
            return list;
        }

        public MyApplyProcessBean getMyApplyProcess() {
            return myApplyProcess;
        }
    }

    public static class ListBean implements Serializable {

        private String businessType;
        private String businessTypeLabel;
        private String completeStatus;
        private String completeStatusLabel;
        private CreateByBean createBy;
        private String createDate;
        private String dealType;
        private String dealTypeLabel;
        private String department;
        private String hideNumber;
        private HouseBean house;
        private String id;
        private String name;
        private String personal;
        private String processInstanceId;
        private String status;
        private String statusLabel;
        private String taskId;
        private String userName;
        /**
         * Stored as a string, so any ordering of versions is up to the caller to parse.
         */
        private String version;

        public String getBusinessType() {
            return businessType;
        }

        public String getBusinessTypeLabel() {
            return businessTypeLabel;
        }

        public String getCompleteStatus() {
            return completeStatus;
        }

        public String getCompleteStatusLabel() {
            return completeStatusLabel;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDealType() {
            return dealType;
        }

        public String getDealTypeLabel() {
            return dealTypeLabel;
        }

        public String getDepartment() {
            return department;
        }

        public String getHideNumber() {
            return hideNumber;
        }

        public HouseBean getHouse() {
            return house;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPersonal() {
            return personal;
        }

        public String getProcessInstanceId() {
            return processInstanceId;
        }

        public String getStatus() {
            return status;
        }

        /**
         * The only setter in the row. It overwrites status but leaves statusLabel untouched, and
         * statusLabel has no setter, so after a call the code and its label can disagree.
         */
        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusLabel() {
            return statusLabel;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getUserName() {
            return userName;
        }

        public String getVersion() {
            return version;
        }
    }

    /**
     * Holds only the type string. If the response has no such object, getMyApplyProcess() returns
     * null.
     */
    public static class MyApplyProcessBean implements Serializable {

        private String type;

        public String getType() {
            return type;
        }
    }
}
