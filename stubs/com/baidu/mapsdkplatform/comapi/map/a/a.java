// Bare stand-in for an internal class of the Baidu map SDK, which no registry serves. Only the
// first-commit file com/baidu/mapsdkplatform/comapi/map/a/c.java uses it; it keeps what it is handed.
package com.baidu.mapsdkplatform.comapi.map.a;

import com.baidu.platform.comapi.map.ae;

import java.util.ArrayList;
import java.util.List;

/**
 * The overlay a track is drawn on: whether it shows, its animation and its track data.
 */
public class a {
    private boolean show;
    private boolean animation;
    private int animationTime;
    private final List<ae> data = new ArrayList<>();

    public void SetOverlayShow(boolean show) {
        this.show = show;
    }

    public void a(boolean animation, int animationTime) {
        this.animation = animation;
        this.animationTime = animationTime;
    }

    public void a(ae overlayData) {
        data.add(overlayData);
    }

    public void clear() {
        data.clear();
    }
}
