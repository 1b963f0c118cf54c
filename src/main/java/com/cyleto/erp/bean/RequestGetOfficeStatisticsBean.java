/*
 * Carries a date range and a time slot as plain strings for a statistics request, each with a
 * getter and a setter.
 */
package com.cyleto.erp.bean;

public class RequestGetOfficeStatisticsBean {

    private String endDate;
    private String startDate;
    private String timeSlot;

    /**
     * Returns an empty instance, and all three fields stay null until set.
     */
    public static RequestGetOfficeStatisticsBean create() {
        return new RequestGetOfficeStatisticsBean();
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }
}
