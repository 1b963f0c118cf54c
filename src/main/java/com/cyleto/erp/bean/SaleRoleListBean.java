/*
 * Carries one sale role row: identity and audit fields, company and sale unit ids, role type and
 * naming data, several string flags and labels, the superior role, and three untyped lists. Every
 * method is a plain getter or setter over one field, so nothing depends on call order, and unset
 * values read as null or false. Both isCompanyQuery and isNewRecord are exposed under two accessor
 * pairs that share one field each.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class SaleRoleListBean {
    private String id;
    /**
     * Each of these two booleans backs two property names, so a write through either setter is
     * seen by both getters.
     */
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private String showName;
    /**
     * createDate and updateDate are unparsed strings, so ordering or comparing them depends on
     * whatever format the producer uses.
     */
    private String createDate;
    private UserBean updateBy;
    private String updateDate;
    private String companyId;
    private String roleType;
    private String name;
    private String type;
    /**
     * sort is a string: if rows are ordered by it as text, "10" comes before "9" unless the caller
     * parses it as a number.
     */
    private String sort;
    /**
     * ssFieldFlag, ssField and ssPoint are independent strings; setting one does not fill or clear
     * the others.
     */
    private String ssFieldFlag;
    private String ssField;
    private String ssPoint;
    private String isShow;

    /**
     * roleId, roleName and roleAliasName sit beside name, aliasName and superiorRole. Each has its
     * own field and setter, so nothing here copies values between them.
     */
    private String roleId;
    private String roleName;
    private String roleAliasName;
    private String isShFlag;
    private String queryssFieldFlag;
    private String fieldLabel;
    private String typeLabel;
    private String roleAndPointLabel;
    private String roleTypeLabel;
    /**
     * level and pointLimit are strings, so numeric checks against them need parsing by the caller,
     * which must also handle null when they are unset.
     */
    private String level;
    private String isRealtyConsult;
    private String pointLimit;
    private String aliasName;
    /**
     * superiorRole holds a RoleBean reference as given, and the getter returns that same object.
     */
    private RoleBean superiorRole;
    private String saleUnitId;

    /**
     * The three List<?> fields stay null until set, expose elements only as Object, and keep the
     * caller's list itself rather than a copy.
     */
    private List<?> saleRoleHistoryList;
    private List<?> allocationList;
    private List<?> reportIdList;

    /**
     * isCompanyQuery/setCompanyQuery yields the JavaBeans property companyQuery, while
     * isIsCompanyQuery/setIsCompanyQuery further down yields isCompanyQuery. Both pairs read and
     * write the same field.
     */
    public boolean isCompanyQuery() {
        return isCompanyQuery;
    }

    public void setCompanyQuery(boolean companyQuery) {
        isCompanyQuery = companyQuery;
    }

    /**
     * isNewRecord here and isIsNewRecord further down share one field; for example,
     * setIsNewRecord(true) makes isNewRecord() return true.
     */
    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getSaleUnitId() {
        return saleUnitId;
    }

    public void setSaleUnitId(String saleUnitId) {
        this.saleUnitId = saleUnitId;
    }

    public String getRoleId() {
        return roleId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getRoleAliasName() {
        return roleAliasName;
    }

    public void setRoleAliasName(String roleAliasName) {
        this.roleAliasName = roleAliasName;
    }

    public String getRoleType() {
        return roleType;
    }

    public void setRoleType(String roleType) {
        this.roleType = roleType;
    }

    /**
     * Label fields such as roleAndPointLabel, roleTypeLabel, typeLabel and fieldLabel are plain
     * fields set on their own, so setRoleType does not change roleTypeLabel.
     */
    public String getRoleAndPointLabel() {
        return roleAndPointLabel;
    }

    public void setRoleAndPointLabel(String roleAndPointLabel) {
        this.roleAndPointLabel = roleAndPointLabel;
    }

    public String getRoleTypeLabel() {
        return roleTypeLabel;
    }

    public void setRoleTypeLabel(String roleTypeLabel) {
        this.roleTypeLabel = roleTypeLabel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isIsCompanyQuery() {
        return isCompanyQuery;
    }

    public void setIsCompanyQuery(boolean companyQuery) {
        isCompanyQuery = companyQuery;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public UserBean getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(UserBean updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateDate() {
        return updateDate;
    }

    public void setUpdateDate(String updateDate) {
        this.updateDate = updateDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSsFieldFlag() {
        return ssFieldFlag;
    }

    public void setSsFieldFlag(String ssFieldFlag) {
        this.ssFieldFlag = ssFieldFlag;
    }

    public String getIsShFlag() {
        return isShFlag;
    }

    public void setIsShFlag(String isShFlag) {
        this.isShFlag = isShFlag;
    }

    public String getIsRealtyConsult() {
        return isRealtyConsult;
    }

    public void setIsRealtyConsult(String isRealtyConsult) {
        this.isRealtyConsult = isRealtyConsult;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public String getFieldLabel() {
        return fieldLabel;
    }

    public void setFieldLabel(String fieldLabel) {
        this.fieldLabel = fieldLabel;
    }

    public String getQueryssFieldFlag() {
        return queryssFieldFlag;
    }

    public void setQueryssFieldFlag(String queryssFieldFlag) {
        this.queryssFieldFlag = queryssFieldFlag;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public RoleBean getSuperiorRole() {
        return superiorRole;
    }

    public void setSuperiorRole(RoleBean superiorRole) {
        this.superiorRole = superiorRole;
    }

    public String getAliasName() {
        return aliasName;
    }

    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }

    public String getSsField() {
        return ssField;
    }

    public void setSsField(String ssField) {
        this.ssField = ssField;
    }

    public String getSsPoint() {
        return ssPoint;
    }

    public void setSsPoint(String ssPoint) {
        this.ssPoint = ssPoint;
    }

    public List<?> getSaleRoleHistoryList() {
        return saleRoleHistoryList;
    }

    public void setSaleRoleHistoryList(List<?> saleRoleHistoryList) {
        this.saleRoleHistoryList = saleRoleHistoryList;
    }

    public List<?> getAllocationList() {
        return allocationList;
    }

    public void setAllocationList(List<?> allocationList) {
        this.allocationList = allocationList;
    }

    public List<?> getReportIdList() {
        return reportIdList;
    }

    /**
     * setReportIdList stores the reference, so a later change to the caller's list is visible
     * through getReportIdList.
     */
    public void setReportIdList(List<?> reportIdList) {
        this.reportIdList = reportIdList;
    }

    public String getPointLimit() {
        return pointLimit;
    }

    public void setPointLimit(String pointLimit) {
        this.pointLimit = pointLimit;
    }

}
