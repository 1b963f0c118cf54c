// Bare stand-in for an internal class of the Baidu map SDK, which no registry serves. Only the
// first-commit file com/baidu/mapsdkplatform/comapi/map/a/c.java uses it; it keeps what it is handed.
package com.baidu.platform.comapi.map;

import android.content.Context;
import android.view.TextureView;

import com.baidu.mapsdkplatform.comapi.map.a.a;
import com.baidu.mapsdkplatform.comapi.map.c;

/**
 * A map drawn on a texture; its overlays are kept by its base map.
 */
public class MapTextureView extends TextureView {
    private final c baseMap = new c();

    public MapTextureView(Context context) {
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
