package com.cyleto.erp.event;

public class DownloadErrorEvent {

    private String name;

    public String getName() {
        return name;
    }
}
