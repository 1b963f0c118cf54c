/*
 * Carries what a pay-apply detail view is opened with: a title, an item id, a process instance id,
 * a task id and two reverse flags, all Serializable strings. Every setter returns this, so calls
 * can be chained, as in new
 * ViewPayApplyDetailBundleBean().setTitle(t).setItemId(id).setTaskId(task).
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewPayApplyDetailBundleBean implements Serializable {
    private String title;
    private String itemId;
    private String processInstanceId;
    private String taskId;
    /**
     * Both reverse flags are kept as raw strings; this class does not interpret what their values
     * mean.
     */
    private String allowReverse;
    private String reverseRecordFlag;

    public String getTitle() {
        return title;
    }

    /**
     * Returns this rather than void; a setter written without the return would break every
     * existing chained call.
     */
    public ViewPayApplyDetailBundleBean setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public ViewPayApplyDetailBundleBean setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public ViewPayApplyDetailBundleBean setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
        return this;
    }

    public String getTaskId() {
        return taskId;
    }

    public ViewPayApplyDetailBundleBean setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public ViewPayApplyDetailBundleBean setAllowReverse(String allowReverse) {
        this.allowReverse = allowReverse;
        return this;
    }

    public String getAllowReverse() {
        return allowReverse;
    }

    public ViewPayApplyDetailBundleBean setReverseRecordFlag(String reverseRecordFlag) {
        this.reverseRecordFlag = reverseRecordFlag;
        return this;
    }

    public String getReverseRecordFlag() {
        return reverseRecordFlag;
    }
}
