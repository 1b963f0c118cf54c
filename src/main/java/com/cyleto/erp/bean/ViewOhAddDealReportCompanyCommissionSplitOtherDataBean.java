/*
 * Wraps a single boolean that starts false from create() and changes only through
 * setIsSetSuperRoleCommissionRatio; it is read back by a getter named with get rather than is.
 */
package com.cyleto.erp.bean;

public class ViewOhAddDealReportCompanyCommissionSplitOtherDataBean {
    private boolean isSetSuperRoleCommissionRatio;

    public static ViewOhAddDealReportCompanyCommissionSplitOtherDataBean create() {
        return new ViewOhAddDealReportCompanyCommissionSplitOtherDataBean();
    }

    public void setIsSetSuperRoleCommissionRatio(boolean isSetSuperRoleCommissionRatio) {
        this.isSetSuperRoleCommissionRatio = isSetSuperRoleCommissionRatio;
    }

    public boolean getIsSetSuperRoleCommissionRatio() {
        return isSetSuperRoleCommissionRatio;
    }
}
