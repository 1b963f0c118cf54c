/*
 * Request of an id plus a nested RoleCompanyBean whose own id is set through getRoleCompany().
 */
package com.cyleto.erp.bean;

public class RequestSaleDealReportLinkBean {

    private String id;
    private RoleCompanyBean roleCompany;

    /**
     * Allocates the nested bean because it has no setter, and plain new would leave
     * getRoleCompany() returning null.
     */
    public static RequestSaleDealReportLinkBean create() {
        RequestSaleDealReportLinkBean requestSaleDealReportLinkBean = new RequestSaleDealReportLinkBean();
        requestSaleDealReportLinkBean.roleCompany = new RoleCompanyBean();
        return requestSaleDealReportLinkBean;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RoleCompanyBean getRoleCompany() {
        return roleCompany;
    }

    public static class RoleCompanyBean {

        private String id;

        public void setId(String id) {
            this.id = id;
        }
    }
}
