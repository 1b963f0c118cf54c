package com.cyleto.erp.bean;

public class FindSDRAllocationRoleUserAndOfficeUserBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private UserBean user;

        public UserBean getUser() {
            return user;
        }
    }
}
