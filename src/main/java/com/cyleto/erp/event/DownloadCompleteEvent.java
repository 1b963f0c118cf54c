/*
 * Each send builds a new event with the name and path of a finished download and posts it through
 * EventBusUtil; only send can build one.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class DownloadCompleteEvent {

    private String name;
    private String path;

    private DownloadCompleteEvent(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public static void send(String name, String path) {
        EventBusUtil.post(new DownloadCompleteEvent(name, path));
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
