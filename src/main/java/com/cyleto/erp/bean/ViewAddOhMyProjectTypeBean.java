/*
 * Holds an id, a type Label and a start and end time, each time kept both as text and as
 * milliseconds; getItemViewType always returns 1.
 */
package com.cyleto.erp.bean;

import com.cyleto.erp.base.SimpleBaseListBean;

public class ViewAddOhMyProjectTypeBean implements SimpleBaseListBean {

    private String endTime;
    /**
     * Setting the text or the milliseconds never updates the other, so callers must set both to
     * keep them in step; left unset, the millis stay 0 and the text stays null.
     */
    private long endTimeMillis;
    private String id;
    private String startTime;
    private long startTimeMillis;
    /**
     * Stays null until setType is called.
     */
    private Label type;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public void setEndTimeMillis(long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public Label getType() {
        return type;
    }

    public void setType(Label type) {
        this.type = type;
    }

    @Override
    public int getItemViewType() {
        return 1;
    }
}
