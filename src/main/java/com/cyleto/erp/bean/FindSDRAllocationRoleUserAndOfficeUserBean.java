/*
 * Wraps a payload holding one UserBean, read as getData().getUser(); either step yields null when
 * unset.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class FindSDRAllocationRoleUserAndOfficeUserBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private UserBean user;

        public UserBean getUser() {
            return user;
        }
    }
}
