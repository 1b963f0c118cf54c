/*
 * Serializable bundle passed to an approval screen, carrying the item id, the process and task
 * ids, the status, comment text and display switches. Every setter stores its value and returns
 * this, so the bundle can be built in one chain. String fields default to null, booleans to false
 * and type to -1.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * 申请审批
 */
public class ViewShBusinessCommApprovalBundleBean implements Serializable {

    private String itemId;// 业务id
    private String actProcInsId;// 业务流程id
    private String actTaskId;
    private boolean isOnlyShowDetail;// 当前页面是否只显示详情内容
    private String status;
    private String actComment;// 审批意见
    private String actOtherParameter;
    /**
     * Read by isHistory(); false unless setHistory(true) is called.
     */
    private boolean history;
    /**
     * Starts at -1 so a reader can tell an unset type from a value passed to setType; without
     * this, 0 would be indistinguishable from the int default.
     */
    private int type = -1;// 用于标记当前类型，用于根据需求设定相应标识，例如是否显示顶部按钮，以及显示不同的item

    public int getType() {
        return type;
    }

    public ViewShBusinessCommApprovalBundleBean setType(int type) {
        this.type = type;
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public ViewShBusinessCommApprovalBundleBean setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getActProcInsId() {
        return actProcInsId;
    }

    public ViewShBusinessCommApprovalBundleBean setActProcInsId(String actProcInsId) {
        this.actProcInsId = actProcInsId;
        return this;
    }

    public ViewShBusinessCommApprovalBundleBean setActTaskId(String actTaskId) {
        this.actTaskId = actTaskId;
        return this;
    }

    public String getActTaskId() {
        return actTaskId;
    }

    /**
     * The getter keeps the field's is prefix only once and returns false unless
     * setOnlyShowDetail(true) was called.
     */
    public boolean isOnlyShowDetail() {
        return isOnlyShowDetail;
    }

    public String getStatus() {
        return status;
    }

    public ViewShBusinessCommApprovalBundleBean setStatus(String status) {
        this.status = status;
        return this;
    }

    /**
     * The field is named isOnlyShowDetail and the parameter is onlyShowDetail, so the assignment
     * needs no this. prefix.
     */
    public ViewShBusinessCommApprovalBundleBean setOnlyShowDetail(boolean onlyShowDetail) {
        isOnlyShowDetail = onlyShowDetail;
        return this;
    }

    public ViewShBusinessCommApprovalBundleBean setActComment(String actComment) {
        this.actComment = actComment;
        return this;
    }

    public String getActComment() {
        return actComment;
    }

    public ViewShBusinessCommApprovalBundleBean setActOtherParameter(String actOtherParameter) {
        this.actOtherParameter = actOtherParameter;
        return this;
    }

    public String getActOtherParameter() {
        return actOtherParameter;
    }

    public boolean isHistory() {
        return history;
    }

    public ViewShBusinessCommApprovalBundleBean setHistory(boolean history) {
        this.history = history;
        return this;
    }
}
