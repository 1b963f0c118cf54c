/*
 * Commission-role row of a deal detail record, view type 6, holding one role name; create()
 * returns it with the name null.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewOhDealDetailRecordCommissionRoleBean implements SimpleBaseListBean {

    private String roleName;

    public static ViewOhDealDetailRecordCommissionRoleBean create() {
        return new ViewOhDealDetailRecordCommissionRoleBean();
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    @Override
    public int getItemViewType() {
        return 6;
    }
}
