/*
 * Carries a result whose data part holds the current user as a UserBean plus two String values,
 * houseShareParam and qrCode, each set and read only through a plain getter and setter.
 */
package com.cyleto.erp.bean;

public class ResultShareHouseBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private UserBean currentUser;
        /**
         * Both strings are stored exactly as given, with no format check or conversion here.
         */
        private String houseShareParam;
        private String qrCode;

        public UserBean getCurrentUser() {
            return currentUser;
        }

        public void setCurrentUser(UserBean currentUser) {
            this.currentUser = currentUser;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getHouseShareParam() {
            return houseShareParam;
        }

        public void setHouseShareParam(String houseShareParam) {
            this.houseShareParam = houseShareParam;
        }

    }


}
