/*
 * Bundles the identifiers and flags for a sign-detail view into one Serializable object: item,
 * process instance, task, business type, form tag, status and its label, version, sign type, a
 * phone-display flag and a personal field. Every setter returns this, so the bean can be built in
 * one chain, for example new ViewSignDetailBundleBean().setItemId(id).setTaskId(t). Every field is
 * a String or a boolean, so Java serialization can write the whole object without extra types.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewSignDetailBundleBean implements Serializable{

    private String itemId;//页面配置单id
    private String processInstanceId;//流程id
    private String businessType;//业务类型
    private String formTag;//表单标识
    private String status;//流程状态
    private String statusLabel;//流程状态自定义描述
    private String taskId;//任务节点id
    private String version;//版本
    private String applyProcessType;//签约类型
    /**
     * Defaults to false, so the phone stays hidden unless setHasShowUserPhone(true) is called.
     */
    private boolean hasShowUserPhone;//是否显示电话
    private String personal;//个客

    public String getItemId() {
        return itemId;
    }

    /**
     * Returns this so that calls can be chained. Every setter in the class follows the same
     * pattern.
     */
    public ViewSignDetailBundleBean setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public ViewSignDetailBundleBean setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
        return this;
    }

    public String getBusinessType() {
        return businessType;
    }

    public ViewSignDetailBundleBean setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public String getFormTag() {
        return formTag;
    }

    public ViewSignDetailBundleBean setFormTag(String formTag) {
        this.formTag = formTag;
        return this;
    }

    /**
     * Status and statusLabel are set independently, and setting one leaves the other unchanged.
     */
    public ViewSignDetailBundleBean setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public ViewSignDetailBundleBean setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    public String getTaskId() {
        return taskId;
    }

    public ViewSignDetailBundleBean setVersion(String version) {
        this.version = version;
        return this;
    }

    public String getVersion() {
        return version;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public ViewSignDetailBundleBean setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
        return this;
    }

    public ViewSignDetailBundleBean setApplyProcessType(String applyProcessType) {
        this.applyProcessType = applyProcessType;
        return this;
    }

    public String getApplyProcessType() {
        return applyProcessType;
    }

    public ViewSignDetailBundleBean setHasShowUserPhone(boolean hasShowUserPhone) {
        this.hasShowUserPhone = hasShowUserPhone;
        return this;
    }

    public boolean getHasShowUserPhone() {
        return hasShowUserPhone;
    }

    public String getPersonal() {
        return personal;
    }

    public ViewSignDetailBundleBean setPersonal(String personal) {
        this.personal = personal;
        return this;
    }
}
