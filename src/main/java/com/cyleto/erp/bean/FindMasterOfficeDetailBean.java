/*
 * Wraps a single DataBean with an id, name, parentId and a PrimaryPersonBean that holds its own id
 * and userName. DataBean and PrimaryPersonBean are Serializable, but the outer class is not.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class FindMasterOfficeDetailBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String parentId;
        /**
         * Null when absent, so reading the person's userName needs a check on getPrimaryPerson
         * first.
         */
        private PrimaryPersonBean primaryPerson;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getParentId() {
            return parentId;
        }

        public PrimaryPersonBean getPrimaryPerson() {
            return primaryPerson;
        }

        public static class PrimaryPersonBean implements Serializable {

            private String id;
            private String userName;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }
        }
    }
}
