package com.cyleto.erp.bean;

import java.io.Serializable;

public class CreateByBean extends UserBean implements Serializable {

    private String companyName;
    private String id;
    private String name;
    private OfficeBean office;
    private String officeName;
    private String userName;

    public String getCompanyName() {
        return companyName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public OfficeBean getOffice() {
        return office;
    }

    public String getOfficeName() {
        return officeName;
    }

    public String getUserName() {
        return userName;
    }
}
