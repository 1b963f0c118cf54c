package com.cyleto.erp.event;

public class DownloadProcessEvent {

    private String name;
    private int percent;

    public String getName() {
        return name;
    }

    public int getPercent() {
        return percent;
    }
}
