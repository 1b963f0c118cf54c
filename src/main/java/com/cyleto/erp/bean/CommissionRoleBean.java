/*
 * Wraps a DataBean holding a list of role entries, each an id and name pair read through getters.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class CommissionRoleBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * roleList stays null until assigned. Nothing here swaps a missing list for an empty one,
         * so callers check before iterating.
         */
        private List<RoleListBean> roleList;

        public List<RoleListBean> getRoleList() {
            return roleList;
        }

        public static class RoleListBean implements Serializable {

            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
