/*
 * Holds one attendance-exception application as public fields, with nested beans for the updating
 * user, the creating user and the unusual clock-in data. Most of it is plain data with getters and
 * setters. The only logic is UnusualBean.getUnusualTypeLabel, which reads UnusualBean's four
 * clock-in strings and builds a single display string from them. No state is shared between the
 * nested beans, and no call order is required.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.util.List;

public class ApplyKaoQinBean {

    public String id;
    public boolean isCompanyQuery;
    public boolean isNewRecord;
    public String createDate;
    public String updateDate;
    public UpdateByBean updateBy;
    /**
     * The one field whose nested type derives a value; see UnusualBean.getUnusualTypeLabel.
     */
    public UnusualBean unusual;
    public String specialOfficeName;
    public String status;
    public String processInstanceId;
    public String type;
    public String applyStatus;
    public String complaint;
    public CreateByBean createBy;
    public String cancelFlag;
    public ActBean act;
    public String statusLabel;
    public String typeLabel;
    public String applyStatusLabel;
    public String userException;
    public List<String> applyTypes;
    public String applyTypesLabel;
    public String attendanceUnusualId;
    public String showName;
    public String files;

    /**
     * For fields whose names start with is, the accessors are named isIsX and setIsX, e.g.
     * isIsNewRecord and setIsNewRecord.
     */
    public static class UpdateByBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String loginFlag;
        private int age;
        private int tips;
        private boolean admin;
        private String roleNames;
        private boolean companyAdmin;
        private boolean leaveStatus;
        private List<?> roleIdsObj;
        private List<?> roleIdsValue;
        private List<?> userList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getLoginFlag() {
            return loginFlag;
        }

        public void setLoginFlag(String loginFlag) {
            this.loginFlag = loginFlag;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getTips() {
            return tips;
        }

        public void setTips(int tips) {
            this.tips = tips;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

        public boolean isCompanyAdmin() {
            return companyAdmin;
        }

        public void setCompanyAdmin(boolean companyAdmin) {
            this.companyAdmin = companyAdmin;
        }

        public boolean isLeaveStatus() {
            return leaveStatus;
        }

        public void setLeaveStatus(boolean leaveStatus) {
            this.leaveStatus = leaveStatus;
        }
    }

    /**
     * Only the four clock-in strings feed getUnusualTypeLabel; attendance and jsonValue are only
     * stored and returned.
     */
    public static class UnusualBean {

        private String attendance;
        private String jsonValue;

        /**
         * Each of these four is compared with the literal 旷工; any other non-empty value is copied
         * into the label as it is.
         */
        private String morningToWork;
        private String morningAfterWork;
        private String afternoonToWork;
        private String afternoonAfterWork;

        public String getMorningToWork() {
            return morningToWork;
        }

        public void setMorningToWork(String morningToWork) {
            this.morningToWork = morningToWork;
        }

        public String getMorningAfterWork() {
            return morningAfterWork;
        }

        public void setMorningAfterWork(String morningAfterWork) {
            this.morningAfterWork = morningAfterWork;
        }

        public String getAfternoonToWork() {
            return afternoonToWork;
        }

        public void setAfternoonToWork(String afternoonToWork) {
            this.afternoonToWork = afternoonToWork;
        }

        public String getAfternoonAfterWork() {
            return afternoonAfterWork;
        }

        public void setAfternoonAfterWork(String afternoonAfterWork) {
            this.afternoonAfterWork = afternoonAfterWork;
        }

        public String getJsonValue() {
            return jsonValue;
        }

        public void setJsonValue(String jsonValue) {
            this.jsonValue = jsonValue;
        }

        public String getAttendance() {
            return attendance;
        }

        // Builds a label from the four clock-in states, collapsing absent half days or a fully absent day.
        public String getUnusualTypeLabel() {
            // Every comparison puts the literal first, so null fields never throw and simply count
            // as not 旷工.
            StringBuilder stringBuilder = new StringBuilder();
            // All four must match. For example, three 旷工 and one null fall through to the next
            // branch.
            if ("旷工".equals(morningToWork) && "旷工".equals(morningAfterWork) && "旷工".equals(afternoonToWork) && "旷工".equals(afternoonAfterWork)) {
                stringBuilder.append("全天旷工");
            } else if (
                    !"旷工".equals(morningToWork) || !"旷工".equals(morningAfterWork) || !"旷工".equals(afternoonToWork) || !"旷工".equals(afternoonAfterWork)) {
                // The else-if above is the exact negation of the first test, so every other
                // combination reaches this point. Morning is checked before afternoon; a fully
                // absent day never gets here because the first branch already took it.
                if ("旷工".equals(morningToWork) && "旷工".equals(morningAfterWork)) {
                    // Example: morning pair both 旷工, afternoonToWork "A", afternoonAfterWork null
                    // gives "上午旷工 A ".
                    stringBuilder.append("上午旷工 ");
                    // TextUtils.isEmpty treats null and "" alike, so a missing value adds neither
                    // text nor a space.
                    if (!TextUtils.isEmpty(afternoonToWork))
                        stringBuilder.append(afternoonToWork).append(" ");

                    if (!TextUtils.isEmpty(afternoonAfterWork))
                        stringBuilder.append(afternoonAfterWork).append(" ");
                } else if ("旷工".equals(afternoonToWork) && "旷工".equals(afternoonAfterWork)) {
                    // Only the afternoon pair is 旷工 here. The morning values come first and the
                    // marker text goes last with no trailing space, e.g. "A 下午旷工".
                    if (!TextUtils.isEmpty(morningToWork))
                        stringBuilder.append(morningToWork).append(" ");


                    if (!TextUtils.isEmpty(morningAfterWork))
                        stringBuilder.append(morningAfterWork).append(" ");

                    stringBuilder.append("下午旷工");
                } else {
                    // Neither half is fully 旷工. Each non-empty state is appended in clock order
                    // with a space after it, and a single 旷工 is copied as it is. The result keeps
                    // its trailing space, and four empty values give "".
                    if (!TextUtils.isEmpty(morningToWork))
                        stringBuilder.append(morningToWork).append(" ");

                    if (!TextUtils.isEmpty(morningAfterWork))
                        stringBuilder.append(morningAfterWork).append(" ");

                    if (!TextUtils.isEmpty(afternoonToWork))
                        stringBuilder.append(afternoonToWork).append(" ");

                    if (!TextUtils.isEmpty(afternoonAfterWork))
                        stringBuilder.append(afternoonAfterWork).append(" ");
                }

            }
            // The result is never null; it can be empty only through the last branch.
            return stringBuilder.toString();
        }

        public void setAttendance(String attendance) {
            this.attendance = attendance;
        }
    }

    /**
     * Same fields and accessors as UpdateByBean, minus its three list fields.
     */
    public static class CreateByBean {

        private String id;
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String loginFlag;
        private int age;
        private int tips;
        private boolean admin;
        private String roleNames;
        private boolean companyAdmin;
        private boolean leaveStatus;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isIsCompanyQuery() {
            return isCompanyQuery;
        }

        public void setIsCompanyQuery(boolean isCompanyQuery) {
            this.isCompanyQuery = isCompanyQuery;
        }

        public boolean isIsNewRecord() {
            return isNewRecord;
        }

        public void setIsNewRecord(boolean isNewRecord) {
            this.isNewRecord = isNewRecord;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public String getLoginFlag() {
            return loginFlag;
        }

        public void setLoginFlag(String loginFlag) {
            this.loginFlag = loginFlag;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getTips() {
            return tips;
        }

        public void setTips(int tips) {
            this.tips = tips;
        }

        public boolean isAdmin() {
            return admin;
        }

        public void setAdmin(boolean admin) {
            this.admin = admin;
        }

        public String getRoleNames() {
            return roleNames;
        }

        public void setRoleNames(String roleNames) {
            this.roleNames = roleNames;
        }

        public boolean isCompanyAdmin() {
            return companyAdmin;
        }

        public void setCompanyAdmin(boolean companyAdmin) {
            this.companyAdmin = companyAdmin;
        }

        public boolean isLeaveStatus() {
            return leaveStatus;
        }

        public void setLeaveStatus(boolean leaveStatus) {
            this.leaveStatus = leaveStatus;
        }
    }
}
