/*
 * Holds a DataBean with house identifiers, a survey user's name, id and mobile, and two lists of
 * TimeBean entries, downTime and upTime. TimeBean implements SelectTypeBean by reporting its key
 * as the type name, so the slot lists can be passed to code that works on SelectTypeBean. The
 * house fields have setters, while the user fields, shHouseId and the slot lists can only be read.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.inter.SelectTypeBean;
import java.io.Serializable;
import java.util.List;

public class ResultReservationFieldSurveyInitData extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        private List<ResultReservationFieldSurveyInitData.TimeBean> downTime;
        private String fieldSurveyuserMobile;
        private String fieldSurveyuserName;
        private String fieldSurveyuserid;
        private String houseId;
        private String houseName;
        private String houseNum;
        private String houseSn;
        /**
         * This is a primitive boolean, so it reads false when never set rather than null. Its
         * accessors use get rather than is.
         */
        private boolean isTrueHouse;
        private String shHouseId;
        private List<ResultReservationFieldSurveyInitData.TimeBean> upTime;

        public List<ResultReservationFieldSurveyInitData.TimeBean> getDownTime() {
            return downTime;
        }

        public String getFieldSurveyuserMobile() {
            return fieldSurveyuserMobile;
        }

        public String getFieldSurveyuserName() {
            return fieldSurveyuserName;
        }

        public String getFieldSurveyuserid() {
            return fieldSurveyuserid;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseName() {
            return houseName;
        }

        public void setHouseName(String houseName) {
            this.houseName = houseName;
        }

        public String getHouseNum() {
            return houseNum;
        }

        public void setHouseNum(String houseNum) {
            this.houseNum = houseNum;
        }

        public String getHouseSn() {
            return houseSn;
        }

        public void setHouseSn(String houseSn) {
            this.houseSn = houseSn;
        }

        public boolean getIsTrueHouse() {
            return isTrueHouse;
        }

        public void setIsTrueHouse(boolean isTrueHouse) {
            this.isTrueHouse = isTrueHouse;
        }

        public String getShHouseId() {
            return shHouseId;
        }

        public List<ResultReservationFieldSurveyInitData.TimeBean> getUpTime() {
            return upTime;
        }
    }

    /**
     * Each slot holds a key and a disable value, both Strings. Because disable is text, a caller
     * must compare it as text rather than test it as a boolean.
     */
    public static class TimeBean implements SelectTypeBean, Serializable {

        private String disable;
        private String key;

        public String getDisable() {
            return disable;
        }

        public String getKey() {
            return key;
        }

        /**
         * Returns key itself, so a slot whose key is "09:00" reports "09:00" as its type name.
         * Slots with equal keys cannot be told apart through SelectTypeBean.
         */
        @Override
        public String getTypeName() {
            return key;
        }
    }
}
