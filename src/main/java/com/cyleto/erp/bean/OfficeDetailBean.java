/*
 * Describes one office: its id, name, parent id and a primary person with an id and name.
 * createBean gives an instance whose data is already allocated, while plain construction leaves
 * data null.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class OfficeDetailBean {

    private DataBean data;

    /**
     * Fills data with an empty DataBean, so getData() is non-null and every field inside reads
     * null.
     */
    public static OfficeDetailBean createBean() {
        OfficeDetailBean officeDetailBean = new OfficeDetailBean();
        officeDetailBean.data = new DataBean();
        return officeDetailBean;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String parentId;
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

        /**
         * Holds only the primary person's id and name.
         */
        public static class PrimaryPersonBean implements Serializable {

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
