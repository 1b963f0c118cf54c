// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
// Screen points are turned into places with the Web Mercator tiling of 256-pixel tiles, the map
// status target being at the centre of the map view.
package com.baidu.mapapi.map;

import android.graphics.Point;

import com.baidu.mapapi.model.LatLng;

public class Projection {
    private final BaiduMap map;

    Projection(BaiduMap map) {
        this.map = map;
    }

    /**
     * The place under point, in pixels from the map view's top left corner.
     */
    public LatLng fromScreenLocation(Point point) {
        MapStatus status = map.getMapStatus();
        MapView view = map.getMapView();
        double worldSize = 256 * Math.pow(2, status.zoom);
        double sin = Math.sin(Math.toRadians(status.target.latitude));
        double centerX = (status.target.longitude + 180) / 360 * worldSize;
        double centerY = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
        double x = centerX + point.x - view.getWidth() / 2.0;
        double y = centerY + point.y - view.getHeight() / 2.0;
        double longitude = x / worldSize * 360 - 180;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI - 2 * Math.PI * y / worldSize)));
        return new LatLng(latitude, longitude);
    }

    /**
     * The point, in pixels from the map view's top left corner, where the place is shown.
     */
    public Point toScreenLocation(LatLng place) {
        MapStatus status = map.getMapStatus();
        MapView view = map.getMapView();
        double worldSize = 256 * Math.pow(2, status.zoom);
        double x = (place.longitude - status.target.longitude) / 360 * worldSize;
        double y = (mercatorY(status.target.latitude) - mercatorY(place.latitude)) * worldSize;
        return new Point((int) Math.round(view.getWidth() / 2.0 + x), (int) Math.round(view.getHeight() / 2.0 + y));
    }

    private static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
