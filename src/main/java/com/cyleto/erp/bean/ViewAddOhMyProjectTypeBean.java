package com.cyleto.erp.bean;

public class ViewAddOhMyProjectTypeBean {

    private String endTime;
    private int endTimeMillis;
    private String id;
    private String startTime;
    private int startTimeMillis;
    private Label type;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getEndTimeMillis() {
        return endTimeMillis;
    }

    public void setEndTimeMillis(int endTimeMillis) {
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

    public int getStartTimeMillis() {
        return startTimeMillis;
    }

    public void setStartTimeMillis(int startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public Label getType() {
        return type;
    }

    public void setType(Label type) {
        this.type = type;
    }
}
