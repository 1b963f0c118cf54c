package com.cyleto.erp.bean;

public class Gps {

    private double latitude;
    private double longitude;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Gps(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * The form in which a place is sent and stored (lngLat): "longitude,latitude".
     */
    @Override
    public String toString() {
        return longitude + "," + latitude;
    }
}
