/*
 * Header row that carries one project name and reports view type 0, apart from the house rows of
 * ViewCommissionFollowHouseItemBean, which report 1.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewCommissionFollowHeaderBean implements SimpleBaseListBean {

    private String projectName;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    @Override
    public int getItemViewType() {
        return 0;
    }
}
