package com.cyleto.erp.bean;

public class ViewCommissionFollowHeaderBean {

    private String projectName;

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
