// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
// Only the first-commit file com/baidu/mapsdkplatform/comapi/map/a/c.java uses the track classes.
package com.baidu.mapapi.map.track;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapsdkplatform.comapi.map.a.b;

import java.util.ArrayList;
import java.util.List;

/**
 * A drawn track: its points, colour, width and animation time.
 */
public class TraceOverlay {
    public b mListener;
    int animationTime;
    int color;
    int width;
    final List<LatLng> points = new ArrayList<>();

    public int getAnimationTime() {
        return animationTime;
    }

    public int getColor() {
        return color;
    }

    public int getWidth() {
        return width;
    }

    public List<LatLng> getPoints() {
        return points;
    }
}
