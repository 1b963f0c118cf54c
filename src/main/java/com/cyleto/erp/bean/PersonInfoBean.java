/*
 * Holds one person's profile under data. It covers company and office identity, position, contact,
 * employment and pay values, plus a masterOffices flag, all read through getters.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class PersonInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Only this nested DataBean implements Serializable, not the wrapper, so this is the part that
     * can go through Java serialization.
     */
    public static class DataBean implements Serializable {

        private String companyId;
        private String companyName;
        private String email;
        private String gender;
        private String groupNo;
        private String hireDate;
        private String idCard;
        private String loginId;
        /**
         * This is the only primitive field. It defaults to false, so an absent value cannot be
         * told apart from an explicit false, whereas the String fields read as null.
         */
        private boolean masterOffices;
        private String mobile;
        /**
         * officeFullName, officeName and officeId are independent strings; nothing here checks
         * that they describe the same office.
         */
        private String officeFullName;
        private String officeId;
        private String officeName;
        private String payCheck;
        private String payOpeningBranch;
        private String photo;
        private String positionName;
        private String status;
        /**
         * userId, userNo and loginId are separate identifier strings; none is derived from
         * another, so each can be null on its own.
         */
        private String userId;
        private String userName;
        private String userNo;

        public String getCompanyId() {
            return companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getEmail() {
            return email;
        }

        public String getGender() {
            return gender;
        }

        public String getGroupNo() {
            return groupNo;
        }

        public String getHireDate() {
            return hireDate;
        }

        public String getIdCard() {
            return idCard;
        }

        public String getLoginId() {
            return loginId;
        }

        public boolean isMasterOffices() {
            return masterOffices;
        }

        public String getMobile() {
            return mobile;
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

        public String getPayCheck() {
            return payCheck;
        }

        public String getPayOpeningBranch() {
            return payOpeningBranch;
        }

        public String getPhoto() {
            return photo;
        }

        public String getPositionName() {
            return positionName;
        }

        public String getStatus() {
            return status;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserNo() {
            return userNo;
        }
    }
}
