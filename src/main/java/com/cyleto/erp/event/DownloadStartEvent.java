/*
 * Each send posts a new event naming a download that has started, built through the private
 * constructor so that no two sends share an instance.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class DownloadStartEvent {

    private String name;

    private DownloadStartEvent(String name) {
        this.name = name;
    }

    public static void send(String name) {
        EventBusUtil.post(new DownloadStartEvent(name));
    }

    public String getName() {
        return name;
    }
}
