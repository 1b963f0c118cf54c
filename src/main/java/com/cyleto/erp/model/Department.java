package com.cyleto.erp.model;

import com.cyleto.erp.inter.DataFrame;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * A department of the organisation tree (/m/treeDate/officeData), kept in the local database
 * for the person pickers. pId is the parent department's officeId.
 */
public class Department extends DataSupport implements DataFrame {
    public String officeId;
    public String name;
    private String pId;

    public static Department FromJson(JSONObject jo) {
        Department department = new Department();
        department.officeId = jo.optString("officeId");
        department.name = jo.optString("name");
        department.pId = jo.optString("pId");
        return department;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    @Override
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getpId() {
        return pId;
    }
}
