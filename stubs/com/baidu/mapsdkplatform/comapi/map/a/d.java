// Bare stand-in for an internal class of the Baidu map SDK, which no registry serves. Only the
// first-commit file com/baidu/mapsdkplatform/comapi/map/a/c.java uses it.
package com.baidu.mapsdkplatform.comapi.map.a;

import com.baidu.mapapi.map.track.TraceOverlay;

/**
 * The listener c gives its trace overlays: a change redraws the overlay, a removal takes it off
 * the view.
 */
class d implements b {
    private final c controller;

    d(c controller) {
        this.controller = controller;
    }

    @Override
    public void a(TraceOverlay traceOverlay) {
        controller.b(traceOverlay);
    }

    @Override
    public boolean b(TraceOverlay traceOverlay) {
        return c.access$7900(controller, traceOverlay);
    }
}
