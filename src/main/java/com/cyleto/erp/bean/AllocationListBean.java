/*
 * Commission-allocation rule row: which user receives what ratio of a report, under which role,
 * office and rule type, plus record metadata. It is filled either through its public fields and
 * accessors or by fromJson, which maps a flat JSON row onto a few of them. Because it is
 * Serializable, writing it out only works if RoleBean, UserBean, OfficeBean and CreateByBean are
 * serializable as well.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

import org.json.JSONObject;

/*
 * 结佣规则BEAN
 * */
public class AllocationListBean implements Serializable {
    public String reportId;
    public String typeLabel;//角色类型名称
    public String type;//角色类型
    /**
     * Held as text, not a number. fromJson fills it from the JSON key proportion rather than
     * ratio.
     */
    public String ratio;//占比，区别于金额
    public String userStatus;
    public String roleTypeLabel;
    public RoleBean role;//角色 Object
    public UserBean associates;//跟单人 Object
    public UserBean user;//跟单人 Object
    public OfficeBean office;//公司 Object
    public String reportSn;
    /**
     * Primitive flags, so they read false when never set. The accessors use bean naming:
     * isNewRecord/setNewRecord and isCompanyQuery/setCompanyQuery.
     */
    public boolean isNewRecord;
    public boolean isCompanyQuery;
    public String isShFlag;
    public String id;
    public String ruleType;
    public String ruleTypeLabel;
    public String officeId;
    public String isRealtyConsult;
    public CreateByBean createBy;
    public String createDate;
    public String updateDate;
    public String companyId;
    //拆分人
    private UserBean splitUser;

    public String getRuleType() {
        return ruleType;
    }

    public void setRuleType(String ruleType) {
        this.ruleType = ruleType;
    }

    public String getRoleTypeLabel() {
        return ruleTypeLabel;
    }

    public void setRoleTypeLabel(String roleTypeLabel) {
        this.roleTypeLabel = roleTypeLabel;
    }

    public UserBean getSplitUser() {
        return splitUser;
    }

    public void setSplitUser(UserBean splitUser) {
        this.splitUser = splitUser;
    }

    public String getRuleTypeLabel() {
        return roleTypeLabel;
    }

    public void setRuleTypeLabel(String ruleTypeLabel) {
        this.roleTypeLabel = ruleTypeLabel;
    }

    public String getIsShFlag() {
        return isShFlag;
    }

    public void setIsShFlag(String isShFlag) {
        this.isShFlag = isShFlag;
    }

    public boolean isCompanyQuery() {
        return isCompanyQuery;
    }

    public void setCompanyQuery(boolean companyQuery) {
        isCompanyQuery = companyQuery;
    }

    public boolean isNewRecord() {
        return isNewRecord;
    }

    public void setNewRecord(boolean newRecord) {
        isNewRecord = newRecord;
    }

    public String getReportSn() {
        return reportSn;
    }

    public void setReportSn(String reportSn) {
        this.reportSn = reportSn;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getIsRealtyConsult() {
        return isRealtyConsult;
    }

    public void setIsRealtyConsult(String isRealtyConsult) {
        this.isRealtyConsult = isRealtyConsult;
    }

    public CreateByBean getCreateBy() {
        return createBy;
    }

    public void setCreateBy(CreateByBean createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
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

    public String getReportId() {
        return reportId;
    }

    public void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public String getTypeLabel() {
        return typeLabel;
    }

    public void setTypeLabel(String typeLabel) {
        this.typeLabel = typeLabel;
    }

    public RoleBean getRole() {
        return role;
    }

    public void setRole(RoleBean role) {
        this.role = role;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getUserStatus() {
        return userStatus;
    }

    public void setUserStatus(String userStatus) {
        this.userStatus = userStatus;
    }

    public UserBean getAssociates() {
        return associates;
    }

    public void setAssociates(UserBean associates) {
        this.associates = associates;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    public OfficeBean getOffice() {
        return office;
    }

    public void setOffice(OfficeBean office) {
        this.office = office;
    }


    /**
     * Reads a flat row, not nested objects. userName and officeName go into a new UserBean;
     * proportion goes into ratio; role and roleName become the id and name of a new RoleBean; id,
     * roleTypeLabel and ruleTypeLabel are copied as well. After this call user and role are
     * non-null, while associates, office, type, typeLabel and the rest keep their defaults.
     * Missing keys become empty strings. For example, {"proportion":"30","role":"r1"} gives ratio
     * "30", role id "r1", and an empty role name and user name.
     */
    public static AllocationListBean fromJson(JSONObject jsonObject) {
        if (jsonObject == null) return null;
        AllocationListBean bean = new AllocationListBean();
        bean.user = new UserBean();
        bean.user.setUserName(jsonObject.optString("userName"));
        bean.user.setOfficeName(jsonObject.optString("officeName"));
        bean.ratio = jsonObject.optString("proportion");
        bean.roleTypeLabel = jsonObject.optString("roleTypeLabel");
        bean.id = jsonObject.optString("id");
        bean.role = new RoleBean();
        bean.role.setId(jsonObject.optString("role"));
        bean.role.setName(jsonObject.optString("roleName"));
        bean.ruleTypeLabel = jsonObject.optString("ruleTypeLabel");
        return bean;
    }
}
