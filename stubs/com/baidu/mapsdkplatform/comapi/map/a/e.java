// Bare stand-in for an internal class of the Baidu map SDK, which no registry serves. Only the
// first-commit file com/baidu/mapsdkplatform/comapi/map/a/c.java uses it.
package com.baidu.mapsdkplatform.comapi.map.a;

import com.baidu.mapapi.map.track.TraceOverlay;

/**
 * Draws a trace overlay added to c.
 */
class e implements Runnable {
    private final c controller;
    private final TraceOverlay traceOverlay;

    e(c controller, TraceOverlay traceOverlay) {
        this.controller = controller;
        this.traceOverlay = traceOverlay;
    }

    @Override
    public void run() {
        controller.c(traceOverlay);
    }
}
