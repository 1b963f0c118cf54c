/*
 * Holds one task record read from a JSON object. fromJson creates the bean and copies each value
 * by key, and the getters and setters then read or replace those values. Every value stays a
 * string, including the times and the status, so callers parse them when they need another type.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.Util.StrOperateUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing Serializable needs nothing more here, because every field is a String and String is
 * itself serializable.
 */
public class TaskBean implements Serializable {

    public String taskId;
    public String taskName;
    public String taskAssigneeId;
    public String taskAssigneeName;
    /**
     * taskAssigneeNo and startTime have no getter or setter, so code reads and writes them only
     * through these public fields.
     */
    public String taskAssigneeNo;
    public String startTime;
    public String finishTime;
    public String status;
    public String comments;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskAssigneeId() {
        return taskAssigneeId;
    }

    public void setTaskAssigneeId(String taskAssigneeId) {
        this.taskAssigneeId = taskAssigneeId;
    }

    public String getTaskAssigneeName() {
        return taskAssigneeName;
    }

    public void setTaskAssigneeName(String taskAssigneeName) {
        this.taskAssigneeName = taskAssigneeName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    /**
     * A null object gives null. Otherwise any key that is absent from the JSON becomes an empty
     * string rather than null, because optString falls back to "" for a missing key.
     */
    public static TaskBean fromJson(JSONObject jsonObject) throws JSONException {
        if (jsonObject == null) {
            return null;
        }
        TaskBean taskBean = new TaskBean();
        taskBean.taskId = jsonObject.optString("taskId");
        taskBean.taskName = jsonObject.optString("taskName");
        taskBean.taskAssigneeId = jsonObject.optString("taskAssigneeId");
        taskBean.taskAssigneeName = jsonObject.optString("taskAssigneeName");
        taskBean.taskAssigneeNo = jsonObject.optString("taskAssigneeNo");
        taskBean.status = jsonObject.optString("status");
        taskBean.startTime = jsonObject.optString("startTime");
        taskBean.finishTime = jsonObject.optString("finishTime");
        // The raw comment text goes through StrOperateUtils.handleEmptyData with "" as its second
        // argument. Each "</br>" in the result is then replaced by a newline, so "ok</br>done"
        // becomes two lines.
        taskBean.comments = StrOperateUtils.handleEmptyData(jsonObject.optString("comments"),"").replace("</br>","\n");
        return taskBean;
    }
}
