/*
 * Nests officeIds three levels deep, reached as getData().getMyApplyProcess().getOfficeIds(); any
 * level may be null, so each step needs a check. officeIds is one string.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class UserProcessOfficeIds {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private MyApplyProcessBean myApplyProcess;

        public MyApplyProcessBean getMyApplyProcess() {
            return myApplyProcess;
        }

        public static class MyApplyProcessBean implements Serializable {

            private String officeIds;

            public String getOfficeIds() {
                return officeIds;
            }
        }
    }
}
