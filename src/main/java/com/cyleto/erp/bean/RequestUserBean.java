/*
 * Serializable holder for an id, a name, a deptEmpChk string and an office value. Each field has a
 * plain getter and setter with no checks. office is typed as Object, so callers must cast it to
 * whatever shape they expect.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class RequestUserBean implements Serializable {

    private String deptEmpChk;
    private String id;
    private String name;
    private Object office;

    public String getDeptEmpChk() {
        return deptEmpChk;
    }

    public void setDeptEmpChk(String deptEmpChk) {
        this.deptEmpChk = deptEmpChk;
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

    public Object getOffice() {
        return office;
    }

    public void setOffice(Object office) {
        this.office = office;
    }
}
