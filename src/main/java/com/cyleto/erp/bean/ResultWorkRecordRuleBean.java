/*
 * Holds a result, extending BaseBean, whose data describes an attendance rule. The rule gives
 * start and end values, each with a type, for attendance, lunch break, morning overtime and
 * overtime. It also carries a late-time value, a name, and a play-card scope and type. Three lists
 * attach to the rule: coordinate entries with an address, and morning and evening entries that
 * each repeat an attendance start and end. Everything is read-only and stored as strings.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class ResultWorkRecordRuleBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Starts, ends and types are unparsed strings, so checking that a start comes before its
         * end requires parsing both first.
         */
        private String attendanceEnd;
        private String attendanceStart;
        private String attendanceType;
        private String attendanceTypeLabel;
        /**
         * This is kept as text like every other value here, so any arithmetic with it needs
         * parsing.
         */
        private String lateTimeValue;
        private String lunchbreakEnd;
        private String lunchbreakStart;
        private String lunchbreakType;
        private String morningOvertimeEnd;
        private String morningOvertimeStart;
        private String morningOvertimeType;
        private String name;
        private String overtimeEnd;
        private String overtimeStart;
        private String overtimeType;
        /**
         * Each coordinate entry exposes only an address string and no numeric position.
         */
        private List<ResultWorkRecordRuleBean.PlayCardCoordJsonListBean> playCardCoordJsonList;
        /**
         * The evening and morning lists share PlayCardListBean, so a single handler can read
         * entries from either list.
         */
        private List<ResultWorkRecordRuleBean.PlayCardListBean> playCardEveningJsonList;
        private List<ResultWorkRecordRuleBean.PlayCardListBean> playCardMorningJsonList;
        /**
         * Scope and type are plain strings, and nothing in this class checks them against the
         * coordinate list.
         */
        private String playCardScope;
        private String playCardType;

        public String getAttendanceEnd() {
            return attendanceEnd;
        }

        public String getAttendanceStart() {
            return attendanceStart;
        }

        public String getAttendanceType() {
            return attendanceType;
        }

        public String getAttendanceTypeLabel() {
            return attendanceTypeLabel;
        }

        public String getLateTimeValue() {
            return lateTimeValue;
        }

        public String getLunchbreakEnd() {
            return lunchbreakEnd;
        }

        public String getLunchbreakStart() {
            return lunchbreakStart;
        }

        public String getLunchbreakType() {
            return lunchbreakType;
        }

        public String getMorningOvertimeEnd() {
            return morningOvertimeEnd;
        }

        public String getMorningOvertimeStart() {
            return morningOvertimeStart;
        }

        public String getMorningOvertimeType() {
            return morningOvertimeType;
        }

        public String getName() {
            return name;
        }

        public String getOvertimeEnd() {
            return overtimeEnd;
        }

        public String getOvertimeStart() {
            return overtimeStart;
        }

        public String getOvertimeType() {
            return overtimeType;
        }

        public List<ResultWorkRecordRuleBean.PlayCardCoordJsonListBean> getPlayCardCoordJsonList() {
            return playCardCoordJsonList;
        }

        public List<ResultWorkRecordRuleBean.PlayCardListBean> getPlayCardEveningJsonList() {
            return playCardEveningJsonList;
        }

        public List<ResultWorkRecordRuleBean.PlayCardListBean> getPlayCardMorningJsonList() {
            return playCardMorningJsonList;
        }

        public String getPlayCardScope() {
            return playCardScope;
        }

        public String getPlayCardType() {
            return playCardType;
        }
    }

    /**
     * An entry exposes only a read-only address.
     */
    public static class PlayCardCoordJsonListBean implements Serializable {

        private String address;

        public String getAddress() {
            return address;
        }
    }

    /**
     * These field names match DataBean's own attendanceStart and attendanceEnd, but these values
     * belong to one list entry, not to the rule as a whole.
     */
    public static class PlayCardListBean implements Serializable {

        private String attendanceEnd;
        private String attendanceStart;

        public String getAttendanceEnd() {
            return attendanceEnd;
        }

        public String getAttendanceStart() {
            return attendanceStart;
        }
    }
}
