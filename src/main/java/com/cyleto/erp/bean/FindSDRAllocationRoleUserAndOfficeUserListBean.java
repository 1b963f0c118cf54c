package com.cyleto.erp.bean;

import java.util.List;

public class FindSDRAllocationRoleUserAndOfficeUserListBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<UserBean> user;

        public List<UserBean> getUser() {
            return user;
        }
    }
}
