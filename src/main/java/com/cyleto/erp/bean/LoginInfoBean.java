/*
 * Extends BaseBean with login results: a token, a user id, an attribute string and the user's menu
 * as a list of UserPermissionBean entries. The getter names keep the fields' snake_case.
 */
package com.cyleto.erp.bean;

import java.util.List;

public class LoginInfoBean extends BaseBean {

    private String attribute;
    private String token;
    private String user_id;
    private List<UserPermissionBean> user_menu;

    public String getAttribute() {
        return attribute;
    }

    public String getToken() {
        return token;
    }

    public String getUser_id() {
        return user_id;
    }

    public List<UserPermissionBean> getUser_menu() {
        return user_menu;
    }
}
