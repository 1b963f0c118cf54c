/*
 * Carries the parameters for a signing screen: item id, process instance and task ids, edit,
 * process and business types, status and its label, personnel and department, a hidden-number
 * value and a customer type. Every setter returns this, so a caller can build one in a single
 * chained expression, such as new ViewAddSignBundleBean().setItemId(id).setEditType(type). Because
 * it implements Serializable, it can be written as one value into serialization-based containers
 * such as an Android Bundle or Intent extra.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewAddSignBundleBean implements Serializable {
    private String itemId;//客户id或者房源id
    private String processInstanceId;
    private String editType;//编辑类型
    private boolean isDirectInput;//true代表用户手动输入，false代表上一页获取
    private String processType;//流程类型
    private String businessType;//业务类型
    private String taskId;//客户任务id与房源任务id
    private String status;//房源状态
    private String statusLabel;//房源展示状态
    private String personal;//人员信息
    private String department;//人员所属部门
    private String hideNumber;
    /**
     * Defaults to 0 when never set; as a primitive it can never be null, unlike the String fields.
     */
    private int customerType;//客户类型

    public String getItemId() {
        return itemId;
    }

    public ViewAddSignBundleBean setItemId(String itemId) {
        this.itemId = itemId;
        return this;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public ViewAddSignBundleBean setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
        return this;
    }

    public String getEditType() {
        return editType;
    }

    public ViewAddSignBundleBean setEditType(String editType) {
        this.editType = editType;
        return this;
    }

    public boolean isDirectInput() {
        return isDirectInput;
    }

    /**
     * The setter is named setDirectInput but writes isDirectInput; the value is read back through
     * isDirectInput.
     */
    public ViewAddSignBundleBean setDirectInput(boolean directInput) {
        isDirectInput = directInput;
        return this;
    }

    public String getProcessType() {
        return processType;
    }

    public ViewAddSignBundleBean setProcessType(String processType) {
        this.processType = processType;
        return this;
    }

    public String getBusinessType() {
        return businessType;
    }

    public ViewAddSignBundleBean setBusinessType(String businessType) {
        this.businessType = businessType;
        return this;
    }

    public String getStatus() {
        return status;
    }

    public ViewAddSignBundleBean setStatus(String status) {
        this.status = status;
        return this;
    }

    public String getTaskId() {
        return taskId;
    }

    public ViewAddSignBundleBean setTaskId(String taskId) {
        this.taskId = taskId;
        return this;
    }

    /**
     * Like the other setters it returns this, so the status and its label can be set in one chain.
     */
    public ViewAddSignBundleBean setStatusLabel(String statusLabel) {
        this.statusLabel = statusLabel;
        return this;
    }

    public String getStatusLabel() {
        return statusLabel;
    }

    public String getPersonal() {
        return personal;
    }

    public ViewAddSignBundleBean setPersonal(String personal) {
        this.personal = personal;
        return this;
    }

    public String getDepartment() {
        return department;
    }

    public ViewAddSignBundleBean setDepartment(String department) {
        this.department = department;
        return this;
    }

    public String getHideNumber() {
        return hideNumber;
    }

    public ViewAddSignBundleBean setHideNumber(String hideNumber) {
        this.hideNumber = hideNumber;
        return this;
    }

    public int getCustomerType() {
        return customerType;
    }

    public ViewAddSignBundleBean setCustomerType(int customerType) {
        this.customerType = customerType;
        return this;
    }
}
