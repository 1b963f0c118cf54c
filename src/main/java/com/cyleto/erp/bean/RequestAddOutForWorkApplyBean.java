/*
 * Carries an out-for-work application, with start and end dates, duration, reason, file and photo
 * references and an id, as setter-only strings with no getters.
 */
package com.cyleto.erp.bean;

public class RequestAddOutForWorkApplyBean {

    private String endDate;
    private String file;
    private String id;
    private String photo;
    private String reason;
    private String statrDate;
    /**
     * Duration is supplied as text and is not derived from the two dates here.
     */
    private String timeLong;

    public static RequestAddOutForWorkApplyBean create() {
        return new RequestAddOutForWorkApplyBean();
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setStatrDate(String statrDate) {
        this.statrDate = statrDate;
    }

    public void setTimeLong(String timeLong) {
        this.timeLong = timeLong;
    }
}
