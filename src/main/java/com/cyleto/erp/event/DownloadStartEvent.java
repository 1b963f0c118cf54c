package com.cyleto.erp.event;

public class DownloadStartEvent {

    private String name;

    public String getName() {
        return name;
    }
}
