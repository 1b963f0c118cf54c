// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
package com.baidu.mapapi.map;

/**
 * A marker icon, named by its drawable resource.
 */
public class BitmapDescriptor {
    private int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /**
     * Lets the icon go.
     */
    public void recycle() {
        resourceId = 0;
    }
}
