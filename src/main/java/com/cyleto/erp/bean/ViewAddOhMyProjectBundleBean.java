/*
 * Bundles project attributes (address and a coordinate string, developer, status and status label,
 * area, sale unit id and name, info id) with boolean switches and a view-type code, all as one
 * Serializable value. Setters return this for chaining, so a caller can build the whole set in one
 * expression, and getters return stored values with no checks or conversion. Apart from
 * addViewType, which starts at a constant, every field starts at Java's default: null for strings
 * and false for booleans.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.inter.OhHouseBusinessType;

import java.io.Serializable;

public class ViewAddOhMyProjectBundleBean implements Serializable {
    private boolean addProjectInfoForMyList;
    private String projectStatusLabel;
    /**
     * Five string fields share one declaration; projectAddressLatLng is held as one string, and
     * this class does no parsing or validation of its format.
     */
    private String projectAddress, projectAddressLatLng, developer, projectStatus, projectArea;
    private String saleUnitId, saleUnitName;
    /**
     * The is-prefixed field names give the getters isAddProjectInfoForData and
     * isUnSelectProjectManager, while the setters drop the prefix; both flags start false.
     */
    private boolean isAddProjectInfoForData;
    private boolean isUnSelectProjectManager;
    /**
     * Defaults to the channel constant of OhHouseBusinessType, so a bundle built without calling
     * setAddViewType still reports that type rather than zero.
     */
    private int addViewType = OhHouseBusinessType.channel;
    private String projectInfoId;
    /**
     * Unlike the other booleans here, this flag is read through getUnSelectProjectExpandUser
     * rather than an is-prefixed getter.
     */
    private boolean unSelectProjectExpandUser;

    public String getProjectInfoId() {
        return projectInfoId;
    }

    public ViewAddOhMyProjectBundleBean setProjectInfoId(String projectInfoId) {
        this.projectInfoId = projectInfoId;
        return this;
    }

    public int getAddViewType() {
        return addViewType;
    }

    public ViewAddOhMyProjectBundleBean setAddViewType(int addViewType) {
        this.addViewType = addViewType;
        return this;
    }

    public boolean isUnSelectProjectManager() {
        return isUnSelectProjectManager;
    }

    public ViewAddOhMyProjectBundleBean setUnSelectProjectManager(boolean unSelectProjectManager) {
        isUnSelectProjectManager = unSelectProjectManager;
        return this;
    }

    public boolean isAddProjectInfoForData() {
        return isAddProjectInfoForData;
    }

    public ViewAddOhMyProjectBundleBean setAddProjectInfoForData(boolean addProjectInfoForData) {
        isAddProjectInfoForData = addProjectInfoForData;
        return this;
    }

    public String getSaleUnitName() {
        return saleUnitName;
    }

    public ViewAddOhMyProjectBundleBean setSaleUnitName(String saleUnitName) {
        this.saleUnitName = saleUnitName;
        return this;
    }

    public String getSaleUnitId() {
        return saleUnitId;
    }

    public ViewAddOhMyProjectBundleBean setSaleUnitId(String saleUnitId) {
        this.saleUnitId = saleUnitId;
        return this;
    }

    public String getProjectArea() {
        return projectArea;
    }

    public ViewAddOhMyProjectBundleBean setProjectArea(String projectArea) {
        this.projectArea = projectArea;
        return this;
    }

    public String getProjectStatus() {
        return projectStatus;
    }

    public ViewAddOhMyProjectBundleBean setProjectStatus(String projectStatus) {
        this.projectStatus = projectStatus;
        return this;
    }

    public String getDeveloper() {
        return developer;
    }

    public ViewAddOhMyProjectBundleBean setDeveloper(String developer) {
        this.developer = developer;
        return this;
    }

    public String getProjectAddress() {
        return projectAddress;
    }

    public ViewAddOhMyProjectBundleBean setProjectAddress(String projectAddress) {
        this.projectAddress = projectAddress;
        return this;
    }

    public String getProjectAddressLatLng() {
        return projectAddressLatLng;
    }

    public ViewAddOhMyProjectBundleBean setProjectAddressLatLng(String projectAddressLatLng) {
        this.projectAddressLatLng = projectAddressLatLng;
        return this;
    }

    public String getProjectStatusLabel() {
        return projectStatusLabel;
    }

    public ViewAddOhMyProjectBundleBean setProjectStatusLabel(String projectStatusLabel) {
        this.projectStatusLabel = projectStatusLabel;
        return this;
    }

    public boolean isAddProjectInfoForMyList() {
        return addProjectInfoForMyList;
    }

    public ViewAddOhMyProjectBundleBean setAddProjectInfoForMyList(boolean addProjectInfoForMyList) {
        this.addProjectInfoForMyList = addProjectInfoForMyList;
        return this;
    }

    /**
     * Returns this like every other setter in the class, so it can sit anywhere in a chain.
     */
    public ViewAddOhMyProjectBundleBean setUnSelectProjectExpandUser(boolean unSelectProjectExpandUser) {
        this.unSelectProjectExpandUser = unSelectProjectExpandUser;
        return this;
    }

    public boolean getUnSelectProjectExpandUser() {
        return this.unSelectProjectExpandUser;
    }
}
