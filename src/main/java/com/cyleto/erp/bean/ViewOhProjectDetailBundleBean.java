/*
 * Serializable set of options that a project detail screen is opened with. It carries the project
 * ids, edit and share flags, flags naming the source list, an add type, a display restriction, and
 * whether to show the related-team action. Every setter returns this, so the options can be
 * chained in one expression. Two fields do not start at Java's zero defaults: onlyShowType starts
 * at -1 and isShowAction at true. A bundle built without those setters keeps those starting
 * values.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewOhProjectDetailBundleBean implements Serializable {
    /**
     * Starts at -1 rather than 0, so a caller's explicit 0 can be told apart from a value that was
     * never set. No setter checks the range.
     */
    private int onlyShowType = -1;
    // 添加
    // 1：来电宝，2：来访宝，3：扫码宝
    private int addType;

    //是否编辑过来的
    private boolean isEdit;

    //是否是分享过来的
    private boolean isShare;

    /*
        project_list_fsearch
        */
    private boolean isMyProjectList;

    /*
        project_dynamic_activity
        */
    private boolean isProjectDynamicList;

    /*
        project_db_fasearch
        */
    private boolean isProjectDataList;

    /*
        department_project_list_activity
        */
    private boolean isDeptProjectList;

    /**
     * Both ids stay null until set, and nothing here requires either one, so the reader must
     * handle a missing id.
     */
    private String projectId;

    private String projectInfoId;

    /*
     是否展示关联团队
     */
    private boolean isShowAction = true;

    public String getProjectId() {
        return projectId;
    }

    public ViewOhProjectDetailBundleBean setProjectId(String projectId) {
        this.projectId = projectId;
        return this;
    }

    public String getProjectInfoId() {
        return projectInfoId;
    }

    public ViewOhProjectDetailBundleBean setProjectInfoId(String projectInfoId) {
        this.projectInfoId = projectInfoId;
        return this;
    }

    public int getAddType() {
        return addType;
    }

    /**
     * Any int is stored without a check. The default 0 is outside the listed codes 1 to 3.
     */
    public ViewOhProjectDetailBundleBean setAddType(int addType) {
        this.addType = addType;
        return this;
    }

    public int getOnlyShowType() {
        return onlyShowType;
    }

    public ViewOhProjectDetailBundleBean setOnlyShowType(int onlyShowType) {
        this.onlyShowType = onlyShowType;
        return this;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public ViewOhProjectDetailBundleBean setEdit(boolean edit) {
        isEdit = edit;
        return this;
    }

    public boolean isShare() {
        return isShare;
    }

    public ViewOhProjectDetailBundleBean setShare(boolean share) {
        isShare = share;
        return this;
    }

    /**
     * The four source-list flags are independent booleans, so nothing here stops more than one of
     * them from being true at once.
     */
    public ViewOhProjectDetailBundleBean setIsMyProjectList(boolean isMyProjectList) {
        this.isMyProjectList = isMyProjectList;
        return this;
    }

    public boolean getIsMyProjectList() {
        return isMyProjectList;
    }

    public ViewOhProjectDetailBundleBean setIsProjectDynamicList(boolean isProjectDynamicList) {
        this.isProjectDynamicList = isProjectDynamicList;
        return this;
    }

    public boolean getIsProjectDynamicList() {
        return isProjectDynamicList;
    }

    public ViewOhProjectDetailBundleBean setIsProjectDataList(boolean isProjectDataList) {
        this.isProjectDataList = isProjectDataList;
        return this;
    }

    public boolean getIsProjectDataList() {
        return isProjectDataList;
    }

    public ViewOhProjectDetailBundleBean setIsDeptProjectList(boolean isDeptProjectList) {
        this.isDeptProjectList = isDeptProjectList;
        return this;
    }

    public boolean getIsDeptProjectList() {
        return isDeptProjectList;
    }

    public boolean getIsShowAction() {
        return isShowAction;
    }

    /**
     * Because the field starts at true, only an explicit setIsShowAction(false) turns the action
     * off.
     */
    public ViewOhProjectDetailBundleBean setIsShowAction(boolean isShowAction) {
        this.isShowAction = isShowAction;
        return this;
    }
}
