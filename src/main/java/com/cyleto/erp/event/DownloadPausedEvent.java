/*
 * Each send posts a new event carrying the name of a paused download; the private constructor
 * leaves send as the only way to build one.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class DownloadPausedEvent {

    private String name;

    private DownloadPausedEvent(String name) {
        this.name = name;
    }

    public static void send(String name) {
        EventBusUtil.post(new DownloadPausedEvent(name));
    }

    public String getName() {
        return name;
    }
}
