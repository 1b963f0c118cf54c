/*
 * Search filters for a new follow list: start and end times, a follow type and its display label,
 * all strings; create() returns them all null.
 */
package com.cyleto.erp.bean;

public class ViewSearchNewFollowListBean {

    private String endTime;
    /**
     * followType and followTypeLabel are set independently, so a caller changing one must also set
     * the other to keep them in step.
     */
    private String followType;
    private String followTypeLabel;
    private String startTime;

    public static ViewSearchNewFollowListBean create() {
        return new ViewSearchNewFollowListBean();
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFollowType() {
        return followType;
    }

    public void setFollowType(String followType) {
        this.followType = followType;
    }

    public String getFollowTypeLabel() {
        return followTypeLabel;
    }

    public void setFollowTypeLabel(String followTypeLabel) {
        this.followTypeLabel = followTypeLabel;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
