/*
 * Response describing one reward application. data groups the application header (creator,
 * creation date, remarks, serial number and attachment), the list of per-user reward lines, a
 * realCompanyId and the TaskBean list. Every amount is a string, so any arithmetic needs parsing
 * first. All nested types expose getters only, so the values are read and never changed through
 * this class.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultAchivementRewardApplyViewBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Header of the application. createBy reuses the shared CreateByBean rather than a nested
     * type.
     */
    public static class AchivementRewardApplyBean implements Serializable {

        private String applyAttachment;
        private CreateByBean createBy;
        private String createDate;
        private String remarks;
        private String sn;

        public String getApplyAttachment() {
            return applyAttachment;
        }

        public CreateByBean getCreateBy() {
            return createBy;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSn() {
            return sn;
        }
    }

    public static class AchivementRewardListBean {

        /**
         * money, receivedMoney and surplusMoney are separate strings. Nothing here derives one
         * from the others or checks that they agree.
         */
        private String money;
        private String receivedMoney;
        private String remarks;
        private String surplusMoney;
        private String typeLabel;
        private UserBean user;

        public String getMoney() {
            return money;
        }

        public String getReceivedMoney() {
            return receivedMoney;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSurplusMoney() {
            return surplusMoney;
        }

        public String getTypeLabel() {
            return typeLabel;
        }

        public UserBean getUser() {
            return user;
        }
    }

    public static class DataBean implements Serializable {

        private ResultAchivementRewardApplyViewBean.AchivementRewardApplyBean achivementRewardApply;
        private List<ResultAchivementRewardApplyViewBean.AchivementRewardListBean> achivementRewardList;
        private String realCompanyId;
        /**
         * Tasks for the application, typed with the shared TaskBean.
         */
        private List<TaskBean> taskList;

        public ResultAchivementRewardApplyViewBean.AchivementRewardApplyBean getAchivementRewardApply() {
            return achivementRewardApply;
        }

        public List<ResultAchivementRewardApplyViewBean.AchivementRewardListBean> getAchivementRewardList() {
            return achivementRewardList;
        }

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }
    }
}
