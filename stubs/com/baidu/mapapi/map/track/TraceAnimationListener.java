// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
// Only the first-commit file com/baidu/mapsdkplatform/comapi/map/a/c.java uses the track classes.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;

public interface TraceAnimationListener {
    void onTraceAnimationUpdate(int percent);

    void onTraceUpdatePosition(LatLng position);

    void onTraceAnimationFinish();
}
