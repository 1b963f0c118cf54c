/*
 * Holds a deal report response, made of a succeed flag, an error code and description, and a
 * DataBean payload, and converts that payload into a ResultSignDetailBean. The conversion passes
 * the stored report through unchanged and hands over the role, other role, task, allocation and
 * other allocation lists by reference. The authentication flag, the five-allocation flag and
 * taskNextSize are not carried over.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class ShDealReportBean {

    /**
     * Status and error fields are plain Strings; nothing in this class reads or interprets them.
     */
    private String succeed;
    private String error_code;
    private String error_desc;
    private DataBean data;

    /**
     * Unlike the detail bean's converter, this one also sets the task list and passes shDealReport
     * through with no empty fallback, so a null report stays null. data must be set first, or
     * data.getShDealReport() throws NullPointerException.
     */
    public ResultSignDetailBean convertToResultSignDetailBean () {
        ResultSignDetailBean signDeatilBean = new ResultSignDetailBean();
        // The result's DataBean is created before any setter is called on getData().
        signDeatilBean.setData(new ResultSignDetailBean.DataBean());
        signDeatilBean.getData().setShDealReport(data.getShDealReport());
        signDeatilBean.getData().setRoleList(data.roleList);
        signDeatilBean.getData().setTaskList(data.taskList);
        signDeatilBean.getData().setOtherRoleList(data.otherRoleList);
        signDeatilBean.getData().setAllocationList(data.allocationList);
        signDeatilBean.getData().setOtherAllocationList(data.otherAllocationList);
        return signDeatilBean;
    }

    public String getSucceed() {
        return succeed;
    }

    public void setSucceed(String succeed) {
        this.succeed = succeed;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Payload of the report response; the converter reads its report and list fields directly.
     */
    public static class DataBean {

        /**
         * 是否认证:y:认证 n:未认证
         */
        private String isAuthentication;

        public List<AllocationListBean> getOtherAllocationList() {
            return otherAllocationList;
        }

        public void setOtherAllocationList(List<AllocationListBean> otherAllocationList) {
            this.otherAllocationList = otherAllocationList;
        }

        private List<AllocationListBean> otherAllocationList;

        public List<RoleListBean> getOtherRoleList() {
            return otherRoleList;
        }

        public void setOtherRoleList(List<RoleListBean> otherRoleList) {
            this.otherRoleList = otherRoleList;
        }

        private List<RoleListBean> otherRoleList;

        /**
         * 是否有5个以上分配:y:有 n:没有
         */
        private String shAllowcationIsFive;

        /**
         * 下一步成交分配个数
         */
        private int taskNextSize;

        /**
         * Already typed as ResultShDealReportBean, so the converter hands it to the result bean as
         * is.
         */
        private ResultShDealReportBean shDealReport;

        public List<RoleListBean> getRoleList() {
            return roleList;
        }

        public void setRoleList(List<RoleListBean> roleList) {
            this.roleList = roleList;
        }

        private List<RoleListBean> roleList;

        public List<AllocationListBean> getAllocationList() {
            return allocationList;
        }

        public void setAllocationList(List<AllocationListBean> allocationList) {
            this.allocationList = allocationList;
        }

        private List<AllocationListBean> allocationList;

        /**
         * Only this converter copies a task list across; the detail bean's payload has none.
         */
        private List<TaskBean> taskList;

        public String getIsAuthentication() {
            return isAuthentication;
        }

        public void setIsAuthentication(String isAuthentication) {
            this.isAuthentication = isAuthentication;
        }

        public String getShAllowcationIsFive() {
            return shAllowcationIsFive;
        }

        public void setShAllowcationIsFive(String shAllowcationIsFive) {
            this.shAllowcationIsFive = shAllowcationIsFive;
        }

        /**
         * Primitive int, so it reads 0 when never set rather than null.
         */
        public int getTaskNextSize() {
            return taskNextSize;
        }

        public void setTaskNextSize(int taskNextSize) {
            this.taskNextSize = taskNextSize;
        }

        public ResultShDealReportBean getShDealReport() {
            return shDealReport;
        }

        public void setShDealReport(ResultShDealReportBean shDealReport) {
            this.shDealReport = shDealReport;
        }

        public List<TaskBean> getTaskList() {
            return taskList;
        }

        public void setTaskList(List<TaskBean> taskList) {
            this.taskList = taskList;
        }


    }
}
