/*
 * Holds per-office quantified statistics as a serializable value object. It carries an office
 * reference plus that office's id, name and number, a user count, per-user averages and many count
 * fields. Every figure is kept as a String, and no member computes or checks anything, so callers
 * must parse each value and handle null, empty or non-numeric text. Serialization succeeds only if
 * the non-null field values, including the OfficeBean and the list's elements, are themselves
 * serializable.
 */
package com.cyleto.erp.bean;

import java.io.Serializable;
import java.util.List;

public class UserAverageQuantifyBean implements Serializable {

    /**
     * Office data appears twice: as this nested object and as the flat officeId, officeName and
     * officeNum strings below. Nothing here keeps the two in step, so setting one does not update
     * the other.
     */
    private OfficeBean office;
    private String userCount;
    /**
     * Averages arrive as ready-made strings. This class never divides cusSum or visitCusSum by
     * userCount, so an average can disagree with those totals.
     */
    private String avgCusSum;
    private String avgVisitCusSum;
    private String tripAdd;
    private String lookCustomer;
    private String officeId;
    private String customerMaintain;
    private String customerAdd;
    private String customerLook;
    private String customerTrip;
    private String referralReceive;

    private String officeName;
    private String officeNum;
    /**
     * The wildcard type lets any list be stored, but reads yield only Object elements, so callers
     * must cast. The setter keeps the list reference itself, so later changes to that list show
     * through the getter.
     */
    private List<?> parentIdsValue;
    private String cusSum;

    private String visitCusSum;
    private String lookNum;
    private String lookAdd;

    private String newReferral;

    public OfficeBean getOffice() {
        return office;
    }

    public void setOffice(OfficeBean office) {
        this.office = office;
    }

    /**
     * Returns the raw text; turning "12" into a number needs Integer.parseInt, which throws on
     * null, empty or decimal text such as "12.5".
     */
    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public String getAvgCusSum() {
        return avgCusSum;
    }

    public void setAvgCusSum(String avgCusSum) {
        this.avgCusSum = avgCusSum;
    }

    public String getAvgVisitCusSum() {
        return avgVisitCusSum;
    }

    public void setAvgVisitCusSum(String avgVisitCusSum) {
        this.avgVisitCusSum = avgVisitCusSum;
    }

    public String getTripAdd() {
        return tripAdd;
    }

    public void setTripAdd(String tripAdd) {
        this.tripAdd = tripAdd;
    }

    public String getLookCustomer() {
        return lookCustomer;
    }

    public void setLookCustomer(String lookCustomer) {
        this.lookCustomer = lookCustomer;
    }

    public String getOfficeId() {
        return officeId;
    }

    public void setOfficeId(String officeId) {
        this.officeId = officeId;
    }

    public String getCustomerMaintain() {
        return customerMaintain;
    }

    public void setCustomerMaintain(String customerMaintain) {
        this.customerMaintain = customerMaintain;
    }

    public String getCustomerAdd() {
        return customerAdd;
    }

    public void setCustomerAdd(String customerAdd) {
        this.customerAdd = customerAdd;
    }

    public String getCustomerLook() {
        return customerLook;
    }

    public void setCustomerLook(String customerLook) {
        this.customerLook = customerLook;
    }

    public String getCustomerTrip() {
        return customerTrip;
    }

    public void setCustomerTrip(String customerTrip) {
        this.customerTrip = customerTrip;
    }

    public String getReferralReceive() {
        return referralReceive;
    }

    public void setReferralReceive(String referralReceive) {
        this.referralReceive = referralReceive;
    }

    public String getOfficeName() {
        return officeName;
    }

    public void setOfficeName(String officeName) {
        this.officeName = officeName;
    }

    public String getOfficeNum() {
        return officeNum;
    }

    public void setOfficeNum(String officeNum) {
        this.officeNum = officeNum;
    }

    public List<?> getParentIdsValue() {
        return parentIdsValue;
    }

    public void setParentIdsValue(List<?> parentIdsValue) {
        this.parentIdsValue = parentIdsValue;
    }

    public String getCusSum() {
        return cusSum;
    }

    public void setCusSum(String cusSum) {
        this.cusSum = cusSum;
    }

    public String getVisitCusSum() {
        return visitCusSum;
    }

    public void setVisitCusSum(String visitCusSum) {
        this.visitCusSum = visitCusSum;
    }

    public String getLookNum() {
        return lookNum;
    }

    public void setLookNum(String lookNum) {
        this.lookNum = lookNum;
    }

    public String getLookAdd() {
        return lookAdd;
    }

    public void setLookAdd(String lookAdd) {
        this.lookAdd = lookAdd;
    }

    public String getNewReferral() {
        return newReferral;
    }

    public void setNewReferral(String newReferral) {
        this.newReferral = newReferral;
    }
}
