/*
 * Holds one error report about a house and returns its text fields for display, replacing any null
 * or empty value with "--". An instance can be rebuilt from a Parcel by reading strings in a fixed
 * order. The nested ShHouse carries the house's own id, sn and source name, and its getters use
 * the same "--" fallback.
 */
package com.cyleto.erp.bean;

import android.os.Parcel;
import android.text.TextUtils;

import java.io.Serializable;

public class ErrorHousforBusiness extends Bean implements Serializable {

    public String remarks;
    public String typeLabel;
    public String statusLabel;
    public String status;
    public String sourceName;
    /**
     * errorCount and waitConfirmCount are kept as strings, so getErrorCount returns the raw text
     * or "--", never a number.
     */
    public String errorCount;
    public String waitConfirmCount;
    public String createDate;                   // 上报时间
    public ShHouse shHouse;
    public String houseId;
    public String errorUserName;                // 记录人
    public String reportUserName;
    public String confirmDate;                  // 确认时间
    public String confirmContent;               // 确认内容
    public String sn;
    public String houseSn;
    public String houseFullName;

    /**
     * Every getter here uses the same rule: TextUtils.isEmpty treats both null and "" as empty, so
     * an unset field and a blank one both come back as "--", while a value of a single space is
     * returned unchanged.
     */
    public String getSourceName() {
        return TextUtils.isEmpty(sourceName) ? "--" : sourceName;
    }

    public String getTypeLabel() {
        return TextUtils.isEmpty(typeLabel) ? "--" : typeLabel;
    }

    public String getRemarks() {
        return TextUtils.isEmpty(remarks) ? "--" : remarks;
    }

    public String getHouseFullName() {
        return TextUtils.isEmpty(houseFullName) ? "--" : houseFullName;
    }

    public String getStatusLabel() {
        return TextUtils.isEmpty(statusLabel) ? "--" : statusLabel;
    }

    public String getErrorCount() {
        return TextUtils.isEmpty(errorCount) ? "--" : errorCount;
    }

    public String getCreateDate() {
        return TextUtils.isEmpty(createDate) ? "--" : createDate;
    }

    public String getConfirmDate() {
        return TextUtils.isEmpty(confirmDate) ? "--" : confirmDate;
    }

    public String getConfirmContent() {
        return TextUtils.isEmpty(confirmContent) ? "--" : confirmContent;
    }

    public String getSn() {
        return TextUtils.isEmpty(sn) ? "--" : sn;
    }

    public String getHouseSn() {
        return TextUtils.isEmpty(houseSn) ? "--" : houseSn;
    }

    public String getErrorUserName() {
        return TextUtils.isEmpty(errorUserName) ? "--" : errorUserName;
    }

    public String getReportUserName() {
        return TextUtils.isEmpty(reportUserName) ? "--" : reportUserName;
    }

    /**
     * As a non-static inner class, each ShHouse holds a reference to the ErrorHousforBusiness that
     * encloses it.
     */
    public class ShHouse implements Serializable {

        public String id;
        public String sn;
        public String sourceName;

        public String getSn() {
            return TextUtils.isEmpty(sn) ? "--" : sn;
        }

        public String getSourceName() {
            return TextUtils.isEmpty(sourceName) ? "--" : sourceName;
        }
    }

    /**
     * Reads fourteen strings in a fixed order, and Parcel gives them back only in the order they
     * were written, so swapping two lines would silently put values in the wrong fields. id is
     * assigned here but not declared in this class, so it comes from Bean. shHouse, houseId,
     * confirmDate and confirmContent are not read, so they stay null and their getters return
     * "--".
     */
    protected ErrorHousforBusiness(Parcel in) {
        sourceName = in.readString();
        id = in.readString();
        remarks = in.readString();
        houseFullName = in.readString();
        typeLabel = in.readString();
        statusLabel = in.readString();
        status = in.readString();
        errorCount = in.readString();
        waitConfirmCount = in.readString();
        createDate = in.readString();
        sn = in.readString();
        houseSn = in.readString();
        errorUserName = in.readString();
        reportUserName = in.readString();
    }
}
