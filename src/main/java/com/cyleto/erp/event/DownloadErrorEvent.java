/*
 * Each send posts a new event carrying the name of a failed download; the private constructor
 * leaves send as the only way to build one.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class DownloadErrorEvent {

    private String name;

    private DownloadErrorEvent(String name) {
        this.name = name;
    }

    public static void send(String name) {
        EventBusUtil.post(new DownloadErrorEvent(name));
    }

    public String getName() {
        return name;
    }
}
