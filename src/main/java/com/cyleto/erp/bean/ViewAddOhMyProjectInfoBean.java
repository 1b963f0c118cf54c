/*
 * Holds the basic-information row of a project form: name, id, area, status and its label,
 * developer, address and a coordinate string, a commission confirmer id and name, free text for
 * other circumstances, and flags for input enabling, pending data requests and data-add mode, plus
 * a view-type code and an x/y location. It reports item view type 0 through SimpleBaseListBean.
 * Setters are void; apart from isInputEnable, which starts true, every field starts null, false or
 * zero.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewAddOhMyProjectInfoBean implements SimpleBaseListBean {
    /**
     * Plain ints with no unit conversion here; both stay 0 until setViewLocationX or
     * setViewLocationY stores a position.
     */
    private int viewLocationX;
    private int viewLocationY;

    //基本信息
    private String projectName, projectId, projectArea, projectStatus, developer, projectAddress, projectAddressLatLng;
    /**
     * Kept apart from projectStatus, so status and label are set independently and neither setter
     * updates the other.
     */
    private String projectStatusLabel;
    //佣金确认人员
    private String commissionUserId;
    /**
     * Pairs with commissionUserId, but the class does not keep the two in step.
     */
    private String commissionUserName;
    //其他情况
    private String other;
    /**
     * Read through getAddProjectInfoForData, not an is-prefixed getter as in
     * ViewAddOhMyProjectBundleBean.
     */
    private boolean addProjectInfoForData;

    /**
     * Starts true, so isInputEnable reports true until setInputEnable(false) is called.
     */
    private boolean isInputEnable = true;

    public boolean isInputEnable() {
        return isInputEnable;
    }

    public void setInputEnable(boolean inputEnable) {
        isInputEnable = inputEnable;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectArea() {
        return projectArea;
    }

    public void setProjectArea(String projectArea) {
        this.projectArea = projectArea;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public void setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
    }

    public String getDeveloper() {
        return developer;
    }

    public void setDeveloper(String developer) {
        this.developer = developer;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public void setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
    }

    @Override
    public int getItemViewType() {
        // Fixed at 0 for every instance, below the codes of the contract bean (2) and distributor
        // bean (3).
        return 0;
    }

    public String getProjectAddressLatLng() {
        return projectAddressLatLng;
    }

    public void setProjectAddressLatLng(String projectAddressLatLng) {
        this.projectAddressLatLng = projectAddressLatLng;
    }

    public String getProjectStatusLabel() {
        return projectStatusLabel;
    }

    public void setProjectStatusLabel(String projectStatusLabel) {
        this.projectStatusLabel = projectStatusLabel;
    }

    /**
     * Default to false and 0; addViewType here starts at zero, unlike the bundle bean's channel
     * default.
     */
    private boolean isWaitRequestData;
    private int addViewType;

    public void setIsWaitRequestData(boolean isWaitRequestData) {
        this.isWaitRequestData = isWaitRequestData;
    }

    public boolean getIsWaitRequestData() {
        return isWaitRequestData;
    }

    public void setViewLocationY(int viewLocationY) {
        this.viewLocationY = viewLocationY;
    }

    public int getViewLocationY() {
        return viewLocationY;
    }

    public void setViewLocationX(int viewLocationX) {
        this.viewLocationX = viewLocationX;
    }

    public int getViewLocationX() {
        return viewLocationX;
    }

    public void setCommissionUserId(String commissionUserId) {
        this.commissionUserId = commissionUserId;
    }

    public String getCommissionUserId() {
        return commissionUserId;
    }

    public void setCommissionUserName(String commissionUserName) {
        this.commissionUserName = commissionUserName;
    }

    public String getCommissionUserName() {
        return commissionUserName;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getOther() {
        return other;
    }

    public void setAddProjectInfoForData(boolean addProjectInfoForData) {
        this.addProjectInfoForData = addProjectInfoForData;
    }

    public boolean getAddProjectInfoForData() {
        return addProjectInfoForData;
    }

    public void setAddViewType(int addViewType) {
        this.addViewType = addViewType;
    }

    public int getAddViewType() {
        return addViewType;
    }
}
