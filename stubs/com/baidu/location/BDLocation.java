// Stand-in for the Baidu location SDK (com.baidu.location), which no registry serves.
package com.baidu.location;

/**
 * One position found: coordinates in degrees, accuracy radius in metres, how it was found
 * (locType) and its address.
 */
public class BDLocation {
    public static final int TypeCriteriaException = 2;
    public static final int TypeOffLineLocationFail = 3;
    public static final int TypeNetWorkLocation = 1;
    public static final int TypeServerError = 4;

    double latitude;
    double longitude;
    float radius;
    int locType;
    String locationID;
    Address address;

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getRadius() {
        return radius;
    }

    public int getLocType() {
        return locType;
    }

    public String getLocationID() {
        return locationID;
    }

    public Address getAddress() {
        return address;
    }

    public void setAddr(Address address) {
        this.address = address;
    }

    /**
     * The whole address, or null when the position has none.
     */
    public String getAddrStr() {
        return address == null ? null : address.address;
    }

    public String getCity() {
        return address == null ? null : address.city;
    }
}
