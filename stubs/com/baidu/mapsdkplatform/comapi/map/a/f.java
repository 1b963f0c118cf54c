// Bare stand-in for an internal class of the Baidu map SDK, which no registry serves. Only the
// first-commit file com/baidu/mapsdkplatform/comapi/map/a/c.java uses it.
package com.baidu.mapsdkplatform.comapi.map.a;

import com.baidu.mapapi.map.track.TraceOverlay;

/**
 * Draws again a trace overlay of c that was cleared.
 */
class f extends e {

    f(c controller, TraceOverlay traceOverlay) {
        super(controller, traceOverlay);
    }
}
