// Bare stand-in for an internal class of the Baidu map SDK, which no registry serves. Only the
// first-commit file com/baidu/mapsdkplatform/comapi/map/a/c.java uses it; it keeps what it is handed.
package com.baidu.mapsdkplatform.comapi.map.a;

import com.baidu.mapapi.map.track.TraceOverlay;

/**
 * Hears a trace overlay being changed (a) or removed (b).
 */
public interface b {
    void a(TraceOverlay traceOverlay);

    boolean b(TraceOverlay traceOverlay);
}
