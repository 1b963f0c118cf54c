package com.cyleto.erp.bean;

public class TypeLabelBean {

    private String fullname;
    private String number;
    private String typeLabel;

    public String getFullname() {
        return fullname;
    }

    public String getNumber() {
        return number;
    }

    public String getTypeLabel() {
        return typeLabel;
    }
}
