/*
 * Wraps one DataBean holding a user's id, no, mobile, userName and the office id, name and full
 * name. Only the nested DataBean implements Serializable, so the wrapper itself cannot go through
 * standard Java serialization.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class UserOfficeInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String id;
        private String mobile;
        private String no;
        /**
         * officeFullName and officeName are kept as separate strings; neither is built from the
         * other.
         */
        private String officeFullName;
        private String officeId;
        private String officeName;
        private String userName;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNo() {
            return no;
        }

        public String getOfficeFullName() {
            return officeFullName;
        }

        public String getOfficeId() {
            return officeId;
        }

        public String getOfficeName() {
            return officeName;
        }

        public String getUserName() {
            return userName;
        }
    }
}
