package com.cyleto.erp.bean;

public class UserProcessOfficeIds {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private MyApplyProcessBean myApplyProcess;

        public MyApplyProcessBean getMyApplyProcess() {
            return myApplyProcess;
        }

        public static class MyApplyProcessBean {

            private String officeIds;

            public String getOfficeIds() {
                return officeIds;
            }
        }
    }
}
