/*
 * Holds one page of pay-slip rows for the agent salary report. The outer bean wraps a List of
 * DataBean. Each DataBean mirrors one slip, with nested user, office and userNo objects plus flat
 * String fields. Every money and date value is kept as a String, so grossPay 77480.55 and month
 * 2018-09 stay exactly as received, and sorting or summing them needs parsing first. The class
 * only stores and returns values and computes nothing.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**中介-工资单:
 * */
public class ResultSalaryReportSalaryStatementItemListBean extends BaseListBean {
    /**
     * May be null or empty when no slips come back, so callers must handle both cases before
     * iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One pay slip. The two boolean flags are primitives and read false when absent, while every
     * object and String field reads null.
     */
    public static class DataBean {
        /**
         * id : 23dc6a1828b0371f5373fc9a46ec2201
         * isCompanyQuery : false
         * isNewRecord : false
         * createDate : 2018-09-27 15:55:27
         * updateDate : 2018-09-29 11:06:00
         * office : {"id":"2","isCompanyQuery":false,"isNewRecord":false,"showName":"长沙分公司"}
         * grossPay : 77480.55
         * realWages : 77362.59
         * month : 2018-09
         * status : 2
         * reportId : 9ee988cf3eb06679ea3913122b64ee1d
         * basicSalary : 2
         * brokerage : 3
         * userPayCheck : 6
         * userIdCard : 5
         * userIdNumber : 4
         * salaryDate : 2018-07
         * userMobile : 7
         */

        private String id;
        /**
         * The getter is named isIsCompanyQuery. Under JavaBeans introspection, the property
         * therefore appears as isCompanyQuery.
         */
        private boolean isCompanyQuery;
        private boolean isNewRecord;
        private String showName;
        private String createDate;
        private String updateDate;
        /**
         * The nested user and office objects are kept whole and this class never reaches into
         * them, so a null value only matters to callers that dereference it.
         */
        private UserBean user;
        private OfficeBean office;
        /**
         * grossPay and realWages are Strings. In the sample, 77480.55 and 77362.59 differ by
         * 117.96, a figure callers can only get after converting both values to numbers.
         */
        private String grossPay;
        private String realWages;
        /**
         * month and salaryDate are independent Strings. In the sample, month is 2018-09 while
         * salaryDate is 2018-07, so neither can be derived from the other.
         */
        private String month;
        /**
         * status is a code String, 2 in the sample, and no mapping to a label happens here.
         */
        private String status;
        private String reportId;
        private String basicSalary;//基本工资
        private String brokerage;//提成工资
        private String userPayCheck;//考勤扣款
        private String userIdCard;//证件号码
        private String userMobile;
        private String userIdNumber;//员工编号（保险）
        private String salaryDate;//发放日期
        /**
         * Nothing in this class derives monthObj from month, so it stays null until a caller uses
         * setMonthObj.
         */
        private String monthObj;//月份：month 转换而成

        /**
         * An employee-number object, separate from the flat userIdNumber String. Both are stored
         * independently.
         */
        private NoBean userNo;

        public NoBean getUserNo() {
            return userNo;
        }

        public void setUserNo(NoBean userNo) {
            this.userNo = userNo;
        }

        public String getMonthObj() {
            return monthObj;
        }

        public void setMonthObj(String monthObj) {
            this.monthObj = monthObj;
        }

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

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public UserBean getUser() {
            return user;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        public OfficeBean getOffice() {
            return office;
        }

        public void setOffice(OfficeBean office) {
            this.office = office;
        }

        public String getGrossPay() {
            return grossPay;
        }

        public void setGrossPay(String grossPay) {
            this.grossPay = grossPay;
        }

        public String getRealWages() {
            return realWages;
        }

        public void setRealWages(String realWages) {
            this.realWages = realWages;
        }

        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public String getBasicSalary() {
            return basicSalary;
        }

        public void setBasicSalary(String basicSalary) {
            this.basicSalary = basicSalary;
        }

        public String getBrokerage() {
            return brokerage;
        }

        public void setBrokerage(String brokerage) {
            this.brokerage = brokerage;
        }

        public String getUserPayCheck() {
            return userPayCheck;
        }

        public void setUserPayCheck(String userPayCheck) {
            this.userPayCheck = userPayCheck;
        }

        public String getUserIdCard() {
            return userIdCard;
        }

        public void setUserIdCard(String userIdCard) {
            this.userIdCard = userIdCard;
        }

        public String getUserIdNumber() {
            return userIdNumber;
        }

        public void setUserIdNumber(String userIdNumber) {
            this.userIdNumber = userIdNumber;
        }

        public String getSalaryDate() {
            return salaryDate;
        }

        public void setSalaryDate(String salaryDate) {
            this.salaryDate = salaryDate;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }
    }
}
