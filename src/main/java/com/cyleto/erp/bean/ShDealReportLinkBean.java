/*
 * Carries one linked record of a deal report: an id, two boolean flags, a display name and the
 * company tied to the role. It has no logic, only getters and setters.
 */
package com.cyleto.erp.bean;

public class ShDealReportLinkBean {

    private String id;
    private boolean isCompanyQuery;
    private boolean isNewRecord;
    private String showName;
    private CompanyBean roleCompany;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Boolean getter named isIsCompanyQuery, repeating the is prefix of the field name.
     */
    public boolean isIsCompanyQuery() {
        return isCompanyQuery;
    }

    public void setIsCompanyQuery(boolean isCompanyQuery) {
        this.isCompanyQuery = isCompanyQuery;
    }

    public boolean isIsNewRecord() {
        return isNewRecord;
    }

    public void setIsNewRecord(boolean isNewRecord) {
        this.isNewRecord = isNewRecord;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public CompanyBean getRoleCompany() {
        return roleCompany;
    }

    public void setRoleCompany(CompanyBean roleCompany) {
        this.roleCompany = roleCompany;
    }
}
