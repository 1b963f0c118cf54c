/*
 * Links a deal report id to a role company; getRoleCompany creates an empty RequestIdBean on first
 * read when none is set, so callers can fill it directly.
 */
package com.cyleto.erp.bean;

public class RequestShDealReportLinkBean {

    private String id;
    private RequestIdBean roleCompany;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RequestIdBean getRoleCompany() {
        if (null == roleCompany){
            roleCompany = new RequestIdBean();
        }
        return roleCompany;
    }

    public void setRoleCompany(RequestIdBean roleCompany) {
        this.roleCompany = roleCompany;
    }

}
