/*
 * Stores a role id, a role name and a point string as an editable list item. roleId and roleName
 * are set separately, so keeping them matched is up to the caller, and point is plain text with no
 * numeric check here.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

/**
 * A bound-role row of the company-project form, the adapter's view type 1 after the header (0).
 */
public class ViewAddOhCompanyProjectItemBean implements SimpleBaseListBean {

    private String point;
    private String roleId;
    private String roleName;

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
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

    @Override
    public int getItemViewType() {
        return 1;
    }
}
