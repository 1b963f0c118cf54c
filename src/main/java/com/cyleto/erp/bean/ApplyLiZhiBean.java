/*
 * Serializable record of one application: the user, a createUser, dates, a reason and commission
 * data, all as public fields. Only getPlanDate does any work.
 */
package com.cyleto.erp.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class ApplyLiZhiBean implements Serializable {

    public String id;
    public User user;
    public String status;
    public String statusLabel;
    public String reason;
    public String lastWorkDate;
    public String planDate;
    public String cancelFlag;
    public String commissionWinnerId;
    public String commissionProportion;
    public String desertConfirmPath;
    public String commissionWinnerName;
    public createUser createUser;
    public String createDate;


    // Date part only (yyyy-MM-dd).
    public String getPlanDate() {
        // Null or empty gives "", and the field itself keeps its raw value. A non-empty value must
        // have at least ten characters, or substring throws StringIndexOutOfBoundsException.
        return TextUtils.isEmpty(planDate) ?"":planDate.substring(0,10);
    }

    public  class User implements Serializable {


        public String userNo;
        public String positionName;
        public String officeName;
        public String hireDate;
        public String userName;

    }

    public class createUser implements Serializable {

        public String userNo;
        public String positionName;
        public String officeName;
        public String hireDate;
        public String userName;


    }
}
