/*
 * Holds one detail result as a single mutable DataBean, reached through getData and null until
 * setData is called, whose accessors store and return the strings, SaleUnitInfoBean and task list
 * exactly as given.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ResultOhProjectDetailProjectInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        public String getModule() {
            return module;
        }

        public void setModule(String module) {
            this.module = module;
        }

        private String module;
        public String getIsView() {
            return isView;
        }

        public void setIsView(String isView) {
            this.isView = isView;
        }

        /**
         * A String rather than a boolean, so it can be null, empty or any text, and callers must
         * compare it as a string.
         */
        private String isView;

        public SaleUnitInfoBean getSaleUnitInfo() {
            return saleUnitInfo;
        }

        public void setSaleUnitInfo(SaleUnitInfoBean saleUnitInfo) {
            this.saleUnitInfo = saleUnitInfo;
        }

        private SaleUnitInfoBean saleUnitInfo;

        public void setViewType(String viewType) {
            this.viewType = viewType;
        }

        public String getViewType() {

            return viewType;
        }

        private  String viewType;
        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskBean> taskList) {
            this.taskList = taskList;
        }

        /**
         * getTaskList returns this same list rather than a copy, and it stays null until set, so
         * callers must check it before iterating.
         */
        private  List<TaskBean>  taskList;

        public String getRealCompanyId() {
            return realCompanyId;
        }

        public void setRealCompanyId(String realCompanyId) {
            this.realCompanyId = realCompanyId;
        }

        private String realCompanyId;
    }
}
