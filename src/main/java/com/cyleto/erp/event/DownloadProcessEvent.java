/*
 * Each send posts a new event with the name and progress percent of a download; the percent is
 * passed through as given, with no range check.
 */
package com.cyleto.erp.event;

import com.cyleto.erp.Util.EventBusUtil;

public class DownloadProcessEvent {

    private String name;
    private float percent;

    private DownloadProcessEvent(String name, float percent) {
        this.name = name;
        this.percent = percent;
    }

    public static void send(String name, float percent) {
        EventBusUtil.post(new DownloadProcessEvent(name, percent));
    }

    public String getName() {
        return name;
    }

    public float getPercent() {
        return percent;
    }
}
