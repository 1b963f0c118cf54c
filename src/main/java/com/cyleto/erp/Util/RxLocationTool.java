/*
 * Checks whether device location providers are on, opens the system location settings, converts
 * points between the GCJ-02 and BD-09 coordinate systems, and measures distances. The two
 * conversions apply the same fixed offsets and small sine and cosine corrections in opposite
 * directions. A round trip therefore lands close to the start point, but not exactly on it. All
 * members are static and keep no state.
 */
package com.cyleto.erp.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.baidu.mapapi.model.LatLng;
import com.cyleto.erp.bean.Gps;

/**
 * Location settings and coordinates: the Baidu map uses BD-09, the app's stored points and
 * other maps GCJ-02.
 */
public class RxLocationTool {
    private static final double X_PI = Math.PI * 3000.0 / 180.0;
    /**
     * WGS-84 equatorial radius in metres; getDistance treats the earth as a sphere of this radius.
     */
    private static final double EARTH_RADIUS = 6378137.0;

    public static boolean isGpsEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as off rather than throwing.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * True when both satellite and network positioning are on.
     */
    public static boolean isHighPrecisionLocEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER)
                && lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static void openGpsSettings(Activity activity) {
        activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static Gps GCJ02ToBD09(double gcjLng, double gcjLat) {
        double z = Math.sqrt(gcjLng * gcjLng + gcjLat * gcjLat) + 0.00002 * Math.sin(gcjLat * X_PI);
        double theta = Math.atan2(gcjLat, gcjLng) + 0.000003 * Math.cos(gcjLng * X_PI);
        // theta comes from atan2(lat, lng), so z·sin(theta) is the latitude side and z·cos(theta)
        // the longitude side. Latitude is therefore passed first.
        return new Gps(z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065);
    }

    public static Gps BD09ToGCJ02(double bdLng, double bdLat) {
        double x = bdLng - 0.0065, y = bdLat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * X_PI);
        return new Gps(z * Math.sin(theta), z * Math.cos(theta));
    }

    /**
     * The great-circle distance between the points, in metres.
     */
    public static double getDistance(LatLng start, LatLng end) {
        double lat1 = Math.toRadians(start.latitude), lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1, dLng = Math.toRadians(end.longitude - start.longitude);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        // Haversine formula. For points one degree of latitude apart at the same longitude, a ≈
        // 7.6e-5, which gives about 111,319 m.
        return 2 * EARTH_RADIUS * Math.asin(Math.sqrt(a));
    }
}
