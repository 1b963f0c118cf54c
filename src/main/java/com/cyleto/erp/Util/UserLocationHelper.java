/*
 * Runs the location SDK client as a singleton listener. startLoc configures a high-accuracy
 * request repeating every 5000 ms and starts the client, and every fix is saved as the current
 * user's latitude and longitude in preferences. Each fix is either forwarded straight to
 * ReceiveLocationEvent or, when reverse geocoding was requested, queued in bdLocations and sent
 * after the geocoder's answer appends a semantic description to its street. requestUserLocation
 * answers at once when coordinates are already known from memory or preferences, or when
 * fine-location permission is missing on Android 6 and later. Otherwise it keeps the listener for
 * the next fix, after which the client stops. stopLoc stops the client and destroys the geocoder.
 */
package com.cyleto.erp.Util;

import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.location.Address;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.event.ReceiveLocationEvent;
import com.cyleto.erp.inter.OnRequestDataListener;

import java.util.ArrayList;

/**
 *@des 用户经纬度信息获取
 */
public class UserLocationHelper extends BDAbstractLocationListener implements OnGetGeoCoderResultListener
{
    /**
     * Filled by requestUserLocation, from preferences or from the first fix it waits for; other
     * location callbacks write preferences but not these fields.
     */
    private String lon;
    private String lat;
    /**
     * Created by the first startLoc call and reused afterwards, so this object is registered as
     * its listener only once.
     */
    private LocationClient locationClient;
    private GeoCoder geoCoder;
    /**
     * Reverse-geocode request built from the first queued fix; later fixes only move its location,
     * so newVersion(1) and radius(500) stay as set.
     */
    private ReverseGeoCodeOption option;
    /**
     * Fixes waiting for reverse-geocode answers, oldest first; each answer is paired with the
     * entry at index 0.
     */
    private ArrayList<BDLocation> bdLocations;
    /**
     * Pending one-shot callback from requestUserLocation; only the latest one is kept.
     */
    private OnRequestDataListener listener;
    /**
     * Set only by startLoc(boolean); startLoc() leaves the previous value in place.
     */
    private boolean isReverseGeoCode;

    private UserLocationHelper() {

    }

    //百度Api定位回调
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {

        // Every fix is written under the user's "lat" and "lon" keys, which requestUserLocation
        // reads back when its fields are empty.
        SpUtil.setProperty(SpHelper.getUser(), "lat", String.valueOf(bdLocation.getLatitude()));
        SpUtil.setProperty(SpHelper.getUser(), "lon", String.valueOf(bdLocation.getLongitude()));
        if (isReverseGeoCode) {
            //开启地理反编码获取地址信息
            if (bdLocations == null) {
                bdLocations = new ArrayList<>();
            }
            if (geoCoder == null) {
                geoCoder = GeoCoder.newInstance();
                geoCoder.setOnGetGeoCodeResultListener(this);
            }
            if (option == null) {
                // The geocoder and option are created on the first fix that needs them, including
                // after stopLoc has destroyed the geocoder.
                option = new ReverseGeoCodeOption().location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude())).newVersion(1).radius(500);
            } else {
                option.location(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
            }
            // The fix is queued before the request is sent, so the result callback can find it.
            bdLocations.add(bdLocation);
            geoCoder.reverseGeoCode(option);
        } else {
            //若未开启地理反编码则直接回调定位结果
            ReceiveLocationEvent.getInstance().send(bdLocation);
        }

        // The one-shot listener from requestUserLocation is told after the first fix, which
        // fills lat and lon, then cleared, and location updates stop.
        if (listener != null) {
            lat = String.valueOf(bdLocation.getLatitude());
            lon = String.valueOf(bdLocation.getLongitude());
            listener.onRequestData();
            listener = null;
            locationClient.setLocOption(null);
            locationClient.stop();
        }
    }

    public static UserLocationHelper getInstance() {

        return SingletonHolder.INSTANCE;
    }

    /**
     * Does nothing if startLoc was never called. Queued fixes in bdLocations are kept.
     */
    public void stopLoc() {

        if (locationClient != null) {
            locationClient.setLocOption(null);
            locationClient.stop();
            if (this.geoCoder != null) {
                this.geoCoder.destroy();
                this.geoCoder = null;
            }
        }
    }

    /**
     * Options are rebuilt on every start because stopLoc and the one-shot path clear them with
     * setLocOption(null).
     */
    public void startLoc() {

        if (locationClient == null) {
            locationClient = new LocationClient(EmsApp.getInstance());
            locationClient.registerLocationListener(this);
        }
        initLocation();
        locationClient.start();
    }

    public void startLoc(boolean isReverseGeoCode) {

        this.isReverseGeoCode = isReverseGeoCode;
        if (locationClient == null) {
            locationClient = new LocationClient(EmsApp.getInstance());
            locationClient.registerLocationListener(this);
        }
        initLocation();
        locationClient.start();
    }

    private void initLocation() {

        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置精确度优先
        option.setCoorType("bd09ll");//设置返回经纬度坐标类型
        option.setIsNeedAddress(true);//设置是否需要地址信息，默认为无地址
        //可选，设置发起定位请求的间隔
        option.setScanSpan(5000);
        //可选，设置是否使用gps，默认false
        option.setOpenGps(true);
        //可选，默认false，设置是否当GPS有效时按照1S/1次频率输出GPS结果
        option.setLocationNotify(true);
        //可选，默认true，定位SDK内部是一个SERVICE，并放到了独立进程，设置是否在stop的时候杀死这个进程，默认不杀死
        option.setIgnoreKillProcess(false);
        //可选，默认false，设置是否收集CRASH信息，默认收集
        option.SetIgnoreCacheException(false);
        //可选，如果设置了该接口，首次启动定位时，会先判断当前Wi-Fi是否超出有效期，若超出有效期，会先重新扫描Wi-Fi，然后定位
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //可选，设置是否需要过滤GPS仿真结果，默认需要，即参数为false
        option.setEnableSimulateGps(false);
        locationClient.setLocOption(option);
    }

    /**
     * Forward geocoding is not requested here, so this callback has nothing to handle.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

        // An answer that arrives with an empty queue is ignored.
        if (bdLocations.size() > 0) {
            BDLocation bdLocation = bdLocations.remove(0);
            // When the search fails, the fix is sent with its address unchanged.
            if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                String address_context = StrOperateUtils.handleEmptyData(reverseGeoCodeResult.getSematicDescription(), "");
                if (!TextUtils.isEmpty(address_context)) {
                    // Example: a description "near Park" becomes "(near Park)", so street "Main
                    // St" turns into "Main St(near Park)".
                    address_context = "(".concat(address_context).concat(")");
                }
                Address address = bdLocation.getAddress();
                // Every other address field is copied into the new Address, so only the street
                // changes.
                bdLocation.setAddr(new Address.Builder()
                        .adcode(address.adcode)
                        .city(address.city)
                        .cityCode(address.cityCode)
                        .country(address.country)
                        .countryCode(address.countryCode)
                        .district(address.district)
                        .province(address.province)
                        .streetNumber(address.streetNumber)
                        .town(address.town)
                        .street(StrOperateUtils.handleEmptyData(address.street, "").concat(address_context))
                        .build());
            }
            ReceiveLocationEvent.getInstance().send(bdLocation);
        }
    }

    //获取当前登录用户最后一次定位的经纬度
    public void requestUserLocation(OnRequestDataListener listener) {

        // Coordinates are looked up in memory first, then in the preferences written by
        // onReceiveLocation.
        if (TextUtils.isEmpty(this.lat) || TextUtils.isEmpty(this.lon)) {
            this.lat = SpUtil.getProperty(SpHelper.getUser(), "lat", "");
            this.lon = SpUtil.getProperty(SpHelper.getUser(), "lon", "");
        }

        if (!TextUtils.isEmpty(this.lat) && !TextUtils.isEmpty(this.lon)) {
            if (listener != null) {
                listener.onRequestData();
            }
        } else {
            // Without fine-location permission on Android 6 and later, the listener is called at
            // once and the coordinates stay empty, instead of the client being started.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    EmsApp.getInstance().checkSelfPermission("android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                if (listener != null) {
                    listener.onRequestData();
                }
            } else {
                // A second call before the first fix replaces the stored listener, so the earlier
                // one is never called.
                this.listener = listener;
                startLoc();
            }
        }
    }

    public String getLon() {

        return StrOperateUtils.handleEmptyData(this.lon, "");
    }

    public String getLat() {

        return StrOperateUtils.handleEmptyData(this.lat, "");
    }

    private static class SingletonHolder
    {
        private static final UserLocationHelper INSTANCE = new UserLocationHelper();
    }


}
