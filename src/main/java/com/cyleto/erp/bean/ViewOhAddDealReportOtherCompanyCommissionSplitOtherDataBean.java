/*
 * Pairs a boolean flag, false after create(), with a companyId string that starts null; the two
 * are independent and change only through their setters, and the flag's getter is named with get
 * rather than is.
 */
package com.cyleto.erp.bean;

public class ViewOhAddDealReportOtherCompanyCommissionSplitOtherDataBean {
    private boolean isSetSuperRoleCommissionRatio;

    private String companyId;
    public static ViewOhAddDealReportOtherCompanyCommissionSplitOtherDataBean create(){
        return new ViewOhAddDealReportOtherCompanyCommissionSplitOtherDataBean();
    }
    public void setIsSetSuperRoleCommissionRatio(boolean isSetSuperRoleCommissionRatio) {
        this.isSetSuperRoleCommissionRatio = isSetSuperRoleCommissionRatio;
    }

    public boolean getIsSetSuperRoleCommissionRatio(){
        return isSetSuperRoleCommissionRatio;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
