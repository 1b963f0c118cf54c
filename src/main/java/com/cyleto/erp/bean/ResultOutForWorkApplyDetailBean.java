/*
 * Carries one detail response: an activity list of task entries, a company id, and a view record
 * with dates, reason, attachments, duration and process status. The view is the only field with a
 * setter, so callers can replace the whole view record while the list and the id stay as they were
 * filled.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultOutForWorkApplyDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<TaskBean> actList;
        private String realCompanyId;
        /**
         * The qualified name refers to the nested ViewBean declared below.
         */
        private ResultOutForWorkApplyDetailBean.ViewBean view;

        public List<TaskBean> getActList() {
            return actList;
        }

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public ResultOutForWorkApplyDetailBean.ViewBean getView() {
            return view;
        }

        /**
         * Replaces the reference outright. Passing null clears it, and later getView() calls then
         * return null.
         */
        public void setView(ResultOutForWorkApplyDetailBean.ViewBean view) {
            this.view = view;
        }
    }

    public static class ViewBean implements Serializable {

        private String cancelFlag;
        private CreateByBean createBy;
        private String createDate;
        private String endDate;
        /**
         * file and photo are plain strings, and this class neither splits nor validates them.
         */
        private String file;
        private String photo;
        private String processStatus;
        private String processStatusLabel;
        private String reason;
        /**
         * Paired with endDate. No ordering between the two is checked here.
         */
        private String statrDate;
        /**
         * Stored as text, and this class fixes no unit for it.
         */
        private String timeLong;

        public String getCancelFlag() {
            return cancelFlag;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getEndDate() {
            return endDate;
        }

        public String getFile() {
            return file;
        }

        public String getPhoto() {
            return photo;
        }

        public String getProcessStatus() {
            return processStatus;
        }

        public String getProcessStatusLabel() {
            return processStatusLabel;
        }

        public String getReason() {
            return reason;
        }

        public String getStatrDate() {
            return statrDate;
        }

        public String getTimeLong() {
            return timeLong;
        }
    }
}
