/*
 * Serializable carrier of seven customer fields, all strings and all null until their setters run.
 * No getter derives or checks anything, so any format rule for the values is up to whoever fills
 * the bean.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ViewCustomerDataBean implements Serializable {

    private String customerType;
    /**
     * Both id and idNum are stored as given; nothing here ties one to the other or checks either
     * for empty.
     */
    private String id;
    private String idNum;
    private String name;
    private String personal;
    private String phone;
    private String sn;

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }
}
