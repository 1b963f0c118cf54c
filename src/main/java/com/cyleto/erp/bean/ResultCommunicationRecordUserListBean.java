package com.cyleto.erp.bean;

import java.util.List;

public class ResultCommunicationRecordUserListBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String gender;
        private String id;
        private String mobile;
        private String name;
        private String officeId;
        private String photo;

        public String getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getName() {
            return name;
        }

        public String getOfficeId() {
            return officeId;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
