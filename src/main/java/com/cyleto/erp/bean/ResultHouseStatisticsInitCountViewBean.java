/*
 * Models a summary response whose DataBean groups three nested blocks: AddModelBean with house
 * counts, FollowBean with followCount and unFollowCount, and HLSevenResultBean with houseLookCount
 * and reportNumberCount. Every count is a string and every block can be absent, so callers go from
 * data to the block to the field, checking for null at each step.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;

public class ResultHouseStatisticsInitCountViewBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class AddModelBean implements Serializable {

        private String meansHouseCount;
        private String shHouseCount;
        private String validHouseCount;

        public String getMeansHouseCount() {
            return meansHouseCount;
        }

        public String getShHouseCount() {
            return shHouseCount;
        }

        public String getValidHouseCount() {
            return validHouseCount;
        }
    }

    public static class DataBean implements Serializable {

        /**
         * The three blocks are independent fields; one can be null while the others are set.
         */
        private ResultHouseStatisticsInitCountViewBean.AddModelBean addModel;
        private ResultHouseStatisticsInitCountViewBean.FollowBean follow;
        /**
         * The getter below capitalises the leading h, giving getHLSevenResult.
         */
        private ResultHouseStatisticsInitCountViewBean.HLSevenResultBean hLSevenResult;

        public ResultHouseStatisticsInitCountViewBean.AddModelBean getAddModel() {
            return addModel;
        }

        public ResultHouseStatisticsInitCountViewBean.FollowBean getFollow() {
            return follow;
        }

        public ResultHouseStatisticsInitCountViewBean.HLSevenResultBean getHLSevenResult() {
            return hLSevenResult;
        }
    }

    public static class FollowBean implements Serializable {

        private String followCount;
        private String unFollowCount;

        public String getFollowCount() {
            return followCount;
        }

        public String getUnFollowCount() {
            return unFollowCount;
        }
    }

    public static class HLSevenResultBean implements Serializable {

        /**
         * String count; Integer.parseInt("7") turns it into 7.
         */
        private String houseLookCount;
        private String reportNumberCount;

        public String getHouseLookCount() {
            return houseLookCount;
        }

        public String getReportNumberCount() {
            return reportNumberCount;
        }
    }
}
