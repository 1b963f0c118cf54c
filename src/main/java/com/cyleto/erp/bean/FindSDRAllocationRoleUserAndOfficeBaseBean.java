/*
 * Wraps a payload holding a single string flag, read as getData().getFlag(); either step yields
 * null when unset.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class FindSDRAllocationRoleUserAndOfficeBaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String flag;

        public String getFlag() {
            return flag;
        }
    }
}
