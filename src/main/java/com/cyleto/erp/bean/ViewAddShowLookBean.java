/*
 * Holds a pic string and a project id and name, plus an AddImageHolder reference. projectId and
 * projectName are set independently, so the caller keeps them matched; every field starts null
 * until its setter runs.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.holder.AddImageHolder;

public class ViewAddShowLookBean {

    private AddImageHolder holder;
    private String pic;
    private String projectId;
    private String projectName;

    public void setHolder(AddImageHolder holder) {
        this.holder = holder;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }
}
