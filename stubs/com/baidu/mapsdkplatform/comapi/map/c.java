// Bare stand-in for an internal class of the Baidu map SDK, which no registry serves. Only the
// first-commit file com/baidu/mapsdkplatform/comapi/map/a/c.java uses it; it keeps what it is handed.
package com.baidu.mapsdkplatform.comapi.map;

import com.baidu.mapsdkplatform.comapi.map.a.a;

import java.util.ArrayList;
import java.util.List;

/**
 * The base map of a map view: it keeps the view's overlays.
 */
public class c {
    private final List<a> overlays = new ArrayList<>();

    public void a(a overlay) {
        overlays.add(overlay);
    }

    public boolean b(a overlay) {
        return overlays.remove(overlay);
    }
}
