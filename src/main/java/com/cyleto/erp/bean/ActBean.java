/*
 * Carries one workflow task record: process definition and instance ids, task id and name, the
 * starting user, status, comment, begin and end dates, and an extra parameter string. The fields
 * split between setter-only, getter-only and both. The getter-only ones, such as the process
 * definition ids, start time, status and starting user, are written by no method here, so they
 * stay null unless filled reflectively or by Java deserialisation.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ActBean implements Serializable {

    /**
     * Dates are plain strings; nothing here parses them or fixes their format.
     */
    private String beginDate;
    private String comment;
    private String endDate;
    private String flag;
    private String fromTag;
    private String otherParameter;
    private String procDefId;
    private String procDefKey;
    private String procInsId;
    private String procInsStartTime;
    private String proceDefName;
    /**
     * Because this class is Serializable, a non-null startUser must also be Serializable, or
     * writing the bean throws NotSerializableException.
     */
    private UserBean startUser;
    private String status;
    private String taskId;
    private String taskName;
    private String varStatus;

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

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getFromTag() {
        return fromTag;
    }

    public void setFromTag(String fromTag) {
        this.fromTag = fromTag;
    }

    public String getOtherParameter() {
        return otherParameter;
    }

    public void setOtherParameter(String otherParameter) {
        this.otherParameter = otherParameter;
    }

    public String getProcDefId() {
        return procDefId;
    }

    public String getProcDefKey() {
        return procDefKey;
    }

    public String getProcInsId() {
        return procInsId;
    }

    public void setProcInsId(String procInsId) {
        this.procInsId = procInsId;
    }

    public String getProcInsStartTime() {
        return procInsStartTime;
    }

    public String getProceDefName() {
        return proceDefName;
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

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getVarStatus() {
        return varStatus;
    }
}
