/*
 * Has the same wrapper shape as the single-user bean, but the payload's user field holds a list of
 * UserBean objects.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class FindSDRAllocationRoleUserAndOfficeUserListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<UserBean> user;

        public List<UserBean> getUser() {
            return user;
        }
    }
}
