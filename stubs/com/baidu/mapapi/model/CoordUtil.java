// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
// The map's internal plane coordinates are taken here as spherical Mercator metres.
package com.baidu.mapapi.model;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class CoordUtil {
    private static final double EARTH_RADIUS = 6378137.0;

    /**
     * Degrees to plane metres: GeoPoint(northing, easting).
     */
    public static GeoPoint ll2mc(LatLng latLng) {
        double x = Math.toRadians(latLng.longitude) * EARTH_RADIUS;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latLng.latitude) / 2)) * EARTH_RADIUS;
        return new GeoPoint(y, x);
    }

    public static LatLng mc2ll(GeoPoint point) {
        double longitude = Math.toDegrees(point.getLongitude() / EARTH_RADIUS);
        double latitude = Math.toDegrees(2 * Math.atan(Math.exp(point.getLatitude() / EARTH_RADIUS)) - Math.PI / 2);
        return new LatLng(latitude, longitude);
    }
}
