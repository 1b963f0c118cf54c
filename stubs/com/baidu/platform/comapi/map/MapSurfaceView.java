// Bare stand-in for an internal class of the Baidu map SDK, which no registry serves. Only the
// first-commit file com/baidu/mapsdkplatform/comapi/map/a/c.java uses it; it keeps what it is handed.
package com.baidu.platform.comapi.map;

import android.content.Context;
import android.view.SurfaceView;

import com.baidu.mapsdkplatform.comapi.map.a.a;
import com.baidu.mapsdkplatform.comapi.map.c;

/**
 * A map drawn on a surface; its overlays are kept by its base map.
 */
public class MapSurfaceView extends SurfaceView {
    private final c baseMap = new c();

    public MapSurfaceView(Context context) {
        super(context);
    }

    public c getBaseMap() {
        return baseMap;
    }

    public void addOverlay(a overlay) {
        baseMap.a(overlay);
    }

    public boolean removeOverlay(a overlay) {
        return baseMap.b(overlay);
    }
}
