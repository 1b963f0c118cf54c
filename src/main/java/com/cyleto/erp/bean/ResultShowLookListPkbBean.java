/*
 * Holds the result of a list query as two count strings plus a list of row objects, built on the
 * fields of BaseListBean. The outer class stores the counts and the row list as given, and the
 * nested ReportAndHouseLookListBean carries one row's values. The rows put report-level fields and
 * houseLook-prefixed fields side by side in one flat object. No method computes, checks or
 * converts anything: every getter returns exactly what its setter last stored, and each field is
 * null until set.
 */
package com.cyleto.erp.bean;

import java.util.List;

/**
 * 功能：p\k\b查看列表实体类
 */

public class ResultShowLookListPkbBean extends BaseListBean {

    /**
     * daikanCount and baobeiCount are plain Strings, so a caller needing numbers must parse them
     * itself; nothing here checks that they hold digits or that they agree with the size of
     * reportAndHouseLookList.
     */
    private String daikanCount;
    private String baobeiCount;
    /**
     * Null until setReportAndHouseLookList is called, so a caller looping over rows must handle
     * null as well as an empty list.
     */
    private List<ReportAndHouseLookListBean> reportAndHouseLookList;


    public String getDaikanCount() {
        return daikanCount;
    }

    public void setDaikanCount(String daikanCount) {
        this.daikanCount = daikanCount;
    }

    public String getBaobeiCount() {
        return baobeiCount;
    }

    public void setBaobeiCount(String baobeiCount) {
        this.baobeiCount = baobeiCount;
    }

    public List<ReportAndHouseLookListBean> getReportAndHouseLookList() {
        return reportAndHouseLookList;
    }

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show up through getReportAndHouseLookList.
     */
    public void setReportAndHouseLookList(List<ReportAndHouseLookListBean> reportAndHouseLookList) {
        this.reportAndHouseLookList = reportAndHouseLookList;
    }

    /**
     * One row of the list: each getter and setter pair reads or writes a single String or List
     * field, with no defaults, no validation and no link between fields, so filling a row means
     * calling each setter it needs.
     */
    public static class ReportAndHouseLookListBean {
        private String reportId;
        private String sn;
        private String productName;
        private String appointment;
        private String status;
        /**
         * status and statusFlag are held separately; no code here derives one from the other, so
         * setting one leaves the other unchanged.
         */
        private String statusFlag;
        private String customerName;
        private String customerMobile;
        private String customerNum;
        private String viewMan;
        private String viewTel;
        private String createDate;
        private String remark;
        /**
         * The houseLook-prefixed fields below sit beside the report fields above in the same row,
         * and nothing here requires both groups to be filled.
         */
        private String houseLookId;
        private String houseLookSn;
        private String houseLookAreaName;
        private String houseLookStatus;
        private String houseLookViewTime;
        private String houseLookProductName;
        private String houseLookBrandName;
        private String houseLookMember;
        /**
         * Held apart from houseLookMember, and neither setter touches the other field.
         */
        private String reTranHouseLookMember;
        /**
         * houseLookConfirm is a single String while houseLookConfirmList is a List of Strings;
         * nothing here splits one into the other, so a caller that sets only one finds the other
         * still null.
         */
        private String houseLookConfirm;
        /**
         * thumbnail and thumbnailList work the same way as houseLookConfirm and its list: two
         * independent fields with no conversion between them.
         */
        private String thumbnail;
        private List<String> houseLookConfirmList;
        private List<String> thumbnailList;

        public String getReportId() {
            return reportId;
        }

        public void setReportId(String reportId) {
            this.reportId = reportId;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getAppointment() {
            return appointment;
        }

        public void setAppointment(String appointment) {
            this.appointment = appointment;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatusFlag() {
            return statusFlag;
        }

        public void setStatusFlag(String statusFlag) {
            this.statusFlag = statusFlag;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getCustomerMobile() {
            return customerMobile;
        }

        public void setCustomerMobile(String customerMobile) {
            this.customerMobile = customerMobile;
        }

        public String getCustomerNum() {
            return customerNum;
        }

        public void setCustomerNum(String customerNum) {
            this.customerNum = customerNum;
        }

        public String getViewMan() {
            return viewMan;
        }

        public void setViewMan(String viewMan) {
            this.viewMan = viewMan;
        }

        public String getViewTel() {
            return viewTel;
        }

        public void setViewTel(String viewTel) {
            this.viewTel = viewTel;
        }

        public String getCreateDate() {
            return createDate;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getHouseLookId() {
            return houseLookId;
        }

        public void setHouseLookId(String houseLookId) {
            this.houseLookId = houseLookId;
        }

        public String getHouseLookSn() {
            return houseLookSn;
        }

        public void setHouseLookSn(String houseLookSn) {
            this.houseLookSn = houseLookSn;
        }

        public String getHouseLookAreaName() {
            return houseLookAreaName;
        }

        public void setHouseLookAreaName(String houseLookAreaName) {
            this.houseLookAreaName = houseLookAreaName;
        }

        public String getHouseLookStatus() {
            return houseLookStatus;
        }

        public void setHouseLookStatus(String houseLookStatus) {
            this.houseLookStatus = houseLookStatus;
        }

        public String getHouseLookViewTime() {
            return houseLookViewTime;
        }

        public void setHouseLookViewTime(String houseLookViewTime) {
            this.houseLookViewTime = houseLookViewTime;
        }

        public String getHouseLookProductName() {
            return houseLookProductName;
        }

        public void setHouseLookProductName(String houseLookProductName) {
            this.houseLookProductName = houseLookProductName;
        }

        public String getHouseLookBrandName() {
            return houseLookBrandName;
        }

        public void setHouseLookBrandName(String houseLookBrandName) {
            this.houseLookBrandName = houseLookBrandName;
        }

        public String getHouseLookMember() {
            return houseLookMember;
        }

        public void setHouseLookMember(String houseLookMember) {
            this.houseLookMember = houseLookMember;
        }

        public String getReTranHouseLookMember() {
            return reTranHouseLookMember;
        }

        public void setReTranHouseLookMember(String reTranHouseLookMember) {
            this.reTranHouseLookMember = reTranHouseLookMember;
        }

        public String getHouseLookConfirm() {
            return houseLookConfirm;
        }

        public void setHouseLookConfirm(String houseLookConfirm) {
            this.houseLookConfirm = houseLookConfirm;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public List<String> getHouseLookConfirmList() {
            return houseLookConfirmList;
        }

        /**
         * Keeps the given list reference as is, so the row and the caller share the same list
         * object.
         */
        public void setHouseLookConfirmList(List<String> houseLookConfirmList) {
            this.houseLookConfirmList = houseLookConfirmList;
        }

        public List<String> getThumbnailList() {
            return thumbnailList;
        }

        /**
         * Like the other list setter, this stores the reference directly and does no copying or
         * null check.
         */
        public void setThumbnailList(List<String> thumbnailList) {
            this.thumbnailList = thumbnailList;
        }
    }
}
