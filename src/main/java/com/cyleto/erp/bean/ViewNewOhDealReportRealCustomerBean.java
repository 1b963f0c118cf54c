/*
 * Real-customer row of a new deal report, with name, phone, personal and department strings plus a
 * dept flag that starts false; create() gives an instance with every string null.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewNewOhDealReportRealCustomerBean implements SimpleBaseListBean {

    private String department;
    /**
     * The dept flag is stored apart from department, so nothing here keeps the flag and the string
     * consistent.
     */
    private boolean dept;
    private String personal;
    private String realName;
    private String realPhone;

    public static ViewNewOhDealReportRealCustomerBean create() {
        return new ViewNewOhDealReportRealCustomerBean();
    }

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public boolean isDept() {
        return dept;
    }

    public void setDept(boolean dept) {
        this.dept = dept;
    }

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRealPhone() {
        return realPhone;
    }

    public void setRealPhone(String realPhone) {
        this.realPhone = realPhone;
    }

    @Override
    public int getItemViewType() {
        // View type 4, which ViewOhDealDetailRecordRealCustomerBean and
        // ViewSubmitFollowInternetCustomerBean also return.
        return 4;
    }
}
