/*
 * Carries the fields of a workflow action: date ranges, comment, flag, view setting, process
 * instance and task ids, and a nested start user. create() pre-fills startUser with a new
 * UserBean, so callers can fill it through getStartUser() without a null check. A bean made with
 * new leaves startUser null, and no setter exists to add one later. Most fields have setters only.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestActBean implements Serializable {

    private String beginDate;
    private String comment;
    private String endDate;
    private String flag;
    private String isView;
    private String procInsBeginDate;
    private String procInsEndDate;
    private String procInsId;
    private UserBean startUser;
    private String taskId;

    public static RequestActBean create() {
        RequestActBean requestActBean = new RequestActBean();
        requestActBean.startUser = new UserBean();
        return requestActBean;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setIsView(String isView) {
        this.isView = isView;
    }

    public void setProcInsBeginDate(String procInsBeginDate) {
        this.procInsBeginDate = procInsBeginDate;
    }

    public void setProcInsEndDate(String procInsEndDate) {
        this.procInsEndDate = procInsEndDate;
    }

    public void setProcInsId(String procInsId) {
        this.procInsId = procInsId;
    }

    /**
     * Returns the stored object itself, so edits made through it change this bean.
     */
    public UserBean getStartUser() {
        return startUser;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }
}
