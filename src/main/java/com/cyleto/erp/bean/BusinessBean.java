/*
 * Holds one workflow task or business entry, with a getter that makes the comment safe to display.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class BusinessBean implements Serializable {
    public String comment;
    public String taskName;
    public String createTime;
    public String userName;
    public String procDefName;
    public String status;
    public String endDate;
    public String varStatus;
    public String id;
    public String formUrl;
    public String processDefinitionId = "a:b";
    public String processInstanceId;
    public String taskId;

    /**
     * Returns "--" for a null, empty or exactly "NULL" comment. The match is case-sensitive, so
     * "null" is returned as is.
     */
    public String getComment() {
        if (TextUtils.isEmpty(comment) || comment.equals("NULL"))
            return "--";
        else
            return comment;
    }
}
