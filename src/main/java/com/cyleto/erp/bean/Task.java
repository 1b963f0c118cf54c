/*
 * Represents one task record with public text fields filled from a JSON object.
 */
package com.cyleto.erp.bean;

import org.json.JSONObject;

public class Task {
    public String taskId;
    public String taskName;
    public String taskAssigneeId;
    public String taskAssigneeName;
    public String finishTime;
    public String status;
    public String comments;


    /**
     * Returns null for a null object; otherwise each field is read with optString, so a missing
     * key yields an empty string rather than null.
     */
    public static Task fromJson(JSONObject object) {
        if (object == null) {
            return null;
        }
        Task task = new Task();

        task.taskId = object.optString("taskId");
        task.taskName = object.optString("taskName");
        task.taskAssigneeId = object.optString("taskAssigneeId");
        task.taskAssigneeName = object.optString("taskAssigneeName");
        task.finishTime = object.optString("finishTime");
        task.status = object.optString("status");
        task.comments = object.optString("comments");


        return task;
    }

}
