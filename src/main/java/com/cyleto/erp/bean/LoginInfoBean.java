package com.cyleto.erp.bean;

public class LoginInfoBean extends BaseBean {

    private String attribute;
    private String token;
    private String user_id;
    private String user_menu;

    public String getAttribute() {
        return attribute;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getUser_menu() {
        return user_menu;
    }
}
