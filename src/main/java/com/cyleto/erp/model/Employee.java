package com.cyleto.erp.model;

import com.cyleto.erp.inter.DataFrame;

import org.json.JSONObject;
import org.litepal.crud.DataSupport;

/**
 * A person of the organisation tree (/m/treeDate/userData), kept in the local database for the
 * person pickers. pId is the officeId of the person's department, pName and pFullName its short
 * and full name.
 */
public class Employee extends DataSupport implements DataFrame {
    private String id;
    private String name;
    private String pId;
    private String pName;
    private String pFullName;

    public static Employee fromJson(JSONObject jo) {
        Employee employee = new Employee();
        employee.id = jo.optString("id");
        employee.name = jo.optString("name");
        employee.pId = jo.optString("pId");
        employee.pName = jo.optString("pName");
        employee.pFullName = jo.optString("pFullName");
        return employee;
    }

    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getpId() {
        return pId;
    }

    public String getpName() {
        return pName;
    }

    public void setpName(String pName) {
        this.pName = pName;
    }

    public String getpFullName() {
        return pFullName;
    }
}
