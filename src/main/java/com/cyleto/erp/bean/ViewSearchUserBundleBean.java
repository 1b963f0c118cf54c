/*
 * Serializable bundle of options for a user picker, filled through chained setters that each store
 * one value and return this. Most options are Strings, so flags such as isAccurate, isShowLeave or
 * isShowStaff, and even the page number, are carried as text that the reader must parse or
 * compare. Only the multi-select settings and a few display switches are typed as int or boolean.
 * Fields never set stay null, 0 or false.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

/**
 * 准入人员选择
 */
public class ViewSearchUserBundleBean implements Serializable {

    private String userId;
    private String name;
    /**
     * Page number is kept as a String rather than an int, so no numeric range is checked here; it
     * is null until setPageNo runs.
     */
    private String pageNo;
    private String attribute;
    /**
     * Flag kept as text; this class gives its values no meaning and does no checking.
     */
    private String isAccurate;
    private String isContainsChildOrg;// 搜索展示内容类型（0代表展示同级，1代表展示所有子级）
    private String isShowLeave;
    private String scopeType;// 0代表包括0,1;1代表只包括1
    private String isSysScope;
    private String permission;
    private String fromTag;
    /**
     * Defaults to 0 when setMultiSelectSize is never called; the class does not tie it to
     * hasMultiSelect, so the two are set independently.
     */
    private int multiSelectSize;
    private boolean hasMultiSelect;
    /**
     * Exposed as isUseTreeSearchUrlToSearchUserName() and written by
     * setUseTreeSearchUrlToSearchUserName(); false by default.
     */
    private boolean isUseTreeSearchUrlToSearchUserName;
    /**
     * Held as one String; any list format inside it is up to the caller and the reader, because
     * this class does no splitting.
     */
    private String companyIds;
    private String isShowStaff;
    /**
     * Read by isShowUnSelect(); false unless setShowUnSelect(true) is called.
     */
    private boolean showUnSelect;

    public String getPermission() {
        return permission;
    }

    public ViewSearchUserBundleBean setPermission(String permission) {
        this.permission = permission;
        return this;
    }

    public String getFromTag() {
        return fromTag;
    }

    public ViewSearchUserBundleBean setFromTag(String fromTag) {
        this.fromTag = fromTag;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public ViewSearchUserBundleBean setUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public String getName() {
        return name;
    }

    public ViewSearchUserBundleBean setName(String name) {
        this.name = name;
        return this;
    }

    public String getIsSysScope() {
        return isSysScope;
    }

    public ViewSearchUserBundleBean setIsSysScope(String isSysScope) {
        this.isSysScope = isSysScope;
        return this;
    }

    public String getIsContainsChildOrg() {
        return isContainsChildOrg;
    }

    public ViewSearchUserBundleBean setIsContainsChildOrg(String isContainsChildOrg) {
        this.isContainsChildOrg = isContainsChildOrg;
        return this;
    }

    public String getScopeType() {
        return scopeType;
    }

    public ViewSearchUserBundleBean setScopeType(String scopeType) {
        this.scopeType = scopeType;
        return this;
    }

    public String getAttribute() {
        return attribute;
    }

    public ViewSearchUserBundleBean setAttribute(String attribute) {
        this.attribute = attribute;
        return this;
    }

    public String getPageNo() {
        return pageNo;
    }

    public ViewSearchUserBundleBean setPageNo(String pageNo) {
        this.pageNo = pageNo;
        return this;
    }

    public String getIsShowLeave() {
        return isShowLeave;
    }

    public ViewSearchUserBundleBean setIsShowLeave(String isShowLeave) {
        this.isShowLeave = isShowLeave;
        return this;
    }

    public int getMultiSelectSize() {
        return multiSelectSize;
    }

    public ViewSearchUserBundleBean setMultiSelectSize(int multiSelectSize) {
        this.multiSelectSize = multiSelectSize;
        return this;
    }

    public boolean isHasMultiSelect() {
        return hasMultiSelect;
    }

    public ViewSearchUserBundleBean setHasMultiSelect(boolean hasMultiSelect) {
        this.hasMultiSelect = hasMultiSelect;
        return this;
    }

    public String getCompanyIds() {
        return companyIds;
    }

    public ViewSearchUserBundleBean setCompanyIds(String companyIds) {
        this.companyIds = companyIds;
        return this;
    }

    public boolean isUseTreeSearchUrlToSearchUserName() {
        return isUseTreeSearchUrlToSearchUserName;
    }

    /**
     * The parameter lacks the is prefix, so the field is assigned without this. and still resolves
     * to the member.
     */
    public ViewSearchUserBundleBean setUseTreeSearchUrlToSearchUserName(boolean useTreeSearchUrlToSearchUserName) {
        isUseTreeSearchUrlToSearchUserName = useTreeSearchUrlToSearchUserName;
        return this;
    }

    public String getIsAccurate() {
        return isAccurate;
    }

    public ViewSearchUserBundleBean setIsAccurate(String isAccurate) {
        this.isAccurate = isAccurate;
        return this;
    }

    public String getIsShowStaff() {
        return isShowStaff;
    }

    public ViewSearchUserBundleBean setIsShowStaff(String isShowStaff) {
        this.isShowStaff = isShowStaff;
        return this;
    }

    public boolean isShowUnSelect() {
        return showUnSelect;
    }

    public ViewSearchUserBundleBean setShowUnSelect(boolean showUnSelect) {
        this.showUnSelect = showUnSelect;
        return this;
    }
}
