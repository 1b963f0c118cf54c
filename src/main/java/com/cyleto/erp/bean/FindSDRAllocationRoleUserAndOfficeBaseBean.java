package com.cyleto.erp.bean;

public class FindSDRAllocationRoleUserAndOfficeBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String flag;

        public String getFlag() {
            return flag;
        }
    }
}
