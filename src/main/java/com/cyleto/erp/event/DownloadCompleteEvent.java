package com.cyleto.erp.event;

public class DownloadCompleteEvent {

    private String name;
    private String path;

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
