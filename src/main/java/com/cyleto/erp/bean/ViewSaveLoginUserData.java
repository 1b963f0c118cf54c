/*
 * Holds a list of ViewLoginUserBean entries with a plain getter and setter; create() returns an
 * instance whose list is already an empty ArrayList, whereas the no-argument constructor leaves
 * the list null until setUserBeans runs.
 */
package com.cyleto.erp.bean;

import java.util.ArrayList;

/**
 * 保存登录的用户
 *
 */

public class ViewSaveLoginUserData {

    private ArrayList<ViewLoginUserBean> userBeans;

    public ArrayList<ViewLoginUserBean> getUserBeans() {
        return userBeans;
    }

    public void setUserBeans(ArrayList<ViewLoginUserBean> userBeans) {
        this.userBeans = userBeans;
    }

    public static ViewSaveLoginUserData create() {
        ViewSaveLoginUserData bean = new ViewSaveLoginUserData();
        bean.setUserBeans(new ArrayList<>());
        return bean;
    }
}
