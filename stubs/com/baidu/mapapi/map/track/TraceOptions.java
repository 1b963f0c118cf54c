// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
// Only the first-commit file com/baidu/mapsdkplatform/comapi/map/a/c.java uses the track classes.
package com.baidu.mapapi.map.track;

public class TraceOptions {
    private final TraceOverlay overlay = new TraceOverlay();

    public TraceOverlay getOverlay() {
        return overlay;
    }
}
