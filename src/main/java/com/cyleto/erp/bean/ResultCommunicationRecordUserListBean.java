/*
 * Holds a response whose data is a list of users, each with gender, id, mobile, name, officeId and
 * photo as strings.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultCommunicationRecordUserListBean extends BaseBean implements Serializable {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private String gender;
        private String id;
        private String mobile;
        private String name;
        /**
         * officeId is only an id string. The bean holds no office object, so any lookup against
         * office lists is done by the caller.
         */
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
