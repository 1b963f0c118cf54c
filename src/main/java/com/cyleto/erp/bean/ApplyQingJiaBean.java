/*
 * Serializable record of one request with times, reason, status and type labels. user and
 * createUser start as empty instances, not null. Both time getters drop the last three characters.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ApplyQingJiaBean implements Serializable {

    public String id;
    public String sn;
    /**
     * Created eagerly, so reading user.name on a freshly built bean gives null instead of throwing
     * NullPointerException.
     */
    public User user = new User();
    public String startTime;
    public String endTime;
    public String periodTime;
    public String reason;
    public String status;
    public String leaveDays;
    public String leaveType;
    public String cancelFlag;
    public String attachedPath;
    public createUser createUser = new createUser();
    public String statusLabel;
    public String leaveTypeDictLabel;
    public String leaveTypeLabel;

    // Drops the trailing seconds (":ss").
    public String getStartTime() {

        // Example: "08:30:00" becomes "08:30". Null or empty is returned unchanged. A non-empty
        // value shorter than three characters makes substring throw.
        return !TextUtils.isEmpty(startTime) ? startTime.substring(0, startTime.length() - 3) : startTime;
    }

    /**
     * Trims the same way as getStartTime.
     */
    public String getEndTime() {
        return !TextUtils.isEmpty(endTime) ? endTime.substring(0, endTime.length() - 3) : endTime;
    }

    public class User implements Serializable {

        public String id;
        public String name;
        public String nameWithotStatus;
        public String officeFullName;

    }

    public class createUser implements Serializable {

        public String id;
        public String userName;
        public String specialOfficeName;
        public String officeFullName;
        public String nameWithotStatus;

    }
}
