// Bare stand-in for an internal class of the Baidu map SDK, which no registry serves. Only the
// first-commit file com/baidu/mapsdkplatform/comapi/map/a/c.java uses it; it keeps what it is handed.
package com.baidu.platform.comapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.List;

/**
 * The data of a drawn track: its line style, points, track style and whether it is animated (c).
 */
public class ae {
    public boolean c;
    final an lineStyle;
    List<GeoPoint> points;
    ap trackStyle;

    public ae(an lineStyle) {
        this.lineStyle = lineStyle;
    }

    public void a(List<GeoPoint> points) {
        this.points = points;
    }

    public void a(ap trackStyle) {
        this.trackStyle = trackStyle;
    }
}
