/*
 * Shows house listings as markers on a Baidu map around the user's position and reloads them as
 * the map is panned. The first location fix centres the map and calls getMapData, which sends the
 * map centre to the houseDistributed endpoint through housingDao. OnMessageResponse parses the
 * reply, draws the coverage circle, rezooms the map and rebuilds the markers in setData. The
 * isFirstLoc, isRefreshMap and centerLatLng fields decide whether a finished map move triggers a
 * new request. Tapping a marker opens HousingListActivity for that marker's estate.
 */
package com.cyleto.erp.activity.Housing;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.CircleOptions;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.Func;
import com.cyleto.erp.Util.GsonUtil;
import com.cyleto.erp.Util.SpHelper;
import com.cyleto.erp.Util.ToastUtil;
import com.cyleto.erp.activity.EmsApp;
import com.cyleto.erp.activity.SubBaseActivity;
import com.cyleto.erp.bean.HouseDataMapBean;
import com.cyleto.erp.dao.BusinessResponse;
import com.cyleto.erp.dao.Dao;
import com.cyleto.erp.service.LocationService;
import com.cyleto.erp.view.TitleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that receives location fixes, map gesture events, network responses and geocoder
 * callbacks, all of which update the same map state.
 */
public class HouseDataMapActivity extends SubBaseActivity implements View.OnClickListener, BusinessResponse, OnGetGeoCoderResultListener {

    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_4)
    TextView tv4;
    @BindView(R.id.li_buttom)
    LinearLayout liButtom;
    @BindView(R.id.titleView)
    TitleView titleView;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.tvFgfw)
    TextView tvFgfw;
    private BaiduMap mBaiduMap;

    /**
     * π scaled by 3000/180; both coordinate conversion methods use it in their sine and cosine
     * correction terms.
     */
    public static double x_pi = 3.14159265358979324 * 3000.0 / 180.0;
    private LocationService locationService;
    /**
     * Intent extra "type", defaulting to 0; sent with every request and used to decide whether
     * marker taps open a list.
     */
    private int type;
    /**
     * Map centre last seen at the end of a map move; used to ignore moves that barely change the
     * centre.
     */
    private LatLng centerLatLng;
    private List<Marker> markers = new ArrayList<>();
    /**
     * Markers whose icons clearRecyclerList recycles and removes; it is emptied on every setData
     * call.
     */
    private List<Marker> recycleMarkers = new ArrayList<>();
    private String houseCount, estateCount;
    /**
     * Set by a successful response so the zoom animation it starts ends without firing another
     * request.
     */
    private boolean isRefreshMap;
    private Dao housingDao;
    private Overlay ooCircle;
    /**
     * Office id from the last response, passed on to HousingListActivity when a marker is tapped.
     */
    private String officeId;


    @Override
    protected int onLayoutId() {
        return R.layout.activity_house_data_map;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        housingDao = new Dao(this);
        housingDao.addResponseListener(HouseDataMapActivity.this);
        type = getIntent().getIntExtra("type", 0);
        houseCount = getIntent().getStringExtra("houseCount");
        estateCount = getIntent().getStringExtra("estateCount");
        initView();
    }

    private void initView() {
        titleView.setTitle("房源分布图", true, false);
        initMapView();
    }

    private void initMapView() {
        // Looks the map view up directly by id, replacing the bound field before its map is read.
        bmapView = (MapView) findViewById(R.id.bmapView);
        mBaiduMap = bmapView.getMap();
        locationService = new LocationService(EmsApp.getInstance());
        locationService.registerListener(mListener);
        // Geocoder results come back to this activity through onGetGeoCodeResult and
        // onGetReverseGeoCodeResult.
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        bmapView.showZoomControls(false);
        bmapView.showScaleControl(false);
        mBaiduMap.setMyLocationEnabled(true);
        UiSettings settings = mBaiduMap.getUiSettings();
        settings.setOverlookingGesturesEnabled(false);
        settings.setRotateGesturesEnabled(false);
        // Location updates start only once the map has loaded, so the first fix can already move
        // the camera.
        mBaiduMap.setOnMapLoadedCallback(new BaiduMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                locationService.start();
            }
        });
        mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {
            }

            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                // Before the first fix, or before a diagnostic clears isFirstLoc, map moves never
                // start a request.
                if (isFirstLoc) return;
                LatLng target = mapStatus.target;
                // A move that follows a response's own zoom only records the new centre and then
                // consumes the flag, so data is not fetched twice.
                if (isRefreshMap) {
                    isRefreshMap = false;
                    centerLatLng = target;
                    return;
                } else if (centerLatLng != null && (Math.abs(Func.calculationSubtract(String.valueOf(centerLatLng.latitude), String.valueOf(target.latitude)).doubleValue()) < 0.00001
                        && Math.abs(Func.calculationSubtract(String.valueOf(centerLatLng.longitude), String.valueOf(target.longitude)).doubleValue()) < 0.00001)) {
                    return;
                }
                centerLatLng = target;
                // Every other finished move makes the new centre current and asks the server for
                // listings around it.
                getMapData(centerLatLng);
            }
        });
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            public boolean onMarkerClick(Marker marker) {
                // Only types 1 and 2 react to taps; other types still return true, so the tap is
                // consumed either way.
                if (type > 2) return true;
                if (type < 1) return true;
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    Object extra = extraInfo.get("bean");
                    if (extra != null) {
                        // The "bean" extra is the HouseListBean that setData serialised into the
                        // marker's bundle.
                        HouseDataMapBean.DataBean.HouseListBean markerBean = (HouseDataMapBean.DataBean.HouseListBean) extra;
                        HouseDataMapBean.DataBean.HouseListBean.EstateBean estate = markerBean.getEstate();
                        if (estate != null) {
                            Intent intent = new Intent(HouseDataMapActivity.this, HousingListActivity.class);
                            // The list screen receives type + 2, so type 1 opens as 3 and type 2
                            // opens as 4.
                            intent.putExtra("type", type + 2);
                            intent.putExtra("officeId", officeId);
                            intent.putExtra("id", estate.getId());
                            intent.putExtra("loupan_name", estate.getEstateName());
                            startActivity(intent);
                        }
                    }
                }
                // Returning true marks the tap as handled by this listener.
                return true;
            }
        });

    }

    /**
     * Recycles each icon before removing its marker, then empties the list so no marker is
     * processed twice.
     */
    private void clearRecyclerList() {
        for (Marker marker : recycleMarkers) {
            BitmapDescriptor icon = marker.getIcon();
            icon.recycle();
            marker.remove();
        }
        recycleMarkers.clear();
    }

    /**
     * Takes latitude first and returns {latitude, longitude}; it shifts the point by fixed offsets
     * of 0.0065 in longitude and 0.006 in latitude after small sine and cosine corrections of
     * radius and angle.
     */
    public static double[] gcj02_To_Bd09(double gg_lat, double gg_lon) {
        double x = gg_lon, y = gg_lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new double[]{bd_lat, bd_lon};
    }

    /**
     * Unlike gcj02_To_Bd09, takes longitude first but still returns {latitude, longitude}; it
     * subtracts the same offsets and then undoes the corrections.
     */
    public static double[] bd09_To_Gcj02(double bd_lon, double bd_lat) {
        double x = bd_lon - 0.0065, y = bd_lat - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * x_pi);
        double gg_lon = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new double[]{gg_lat, gg_lon};
    }

    /**
     * Marker z-index by bean.status: status 0 gives 8, status 1 gives 9 so it draws on top, status
     * 2 gives 7; any other status is outside the array.
     */
    private int[] indexForStatus = {8, 9, 7};
    /**
     * Request parameters, reused and cleared by each getMapData call.
     */
    private Map map = new HashMap();
    private List<HouseDataMapBean.DataBean.HouseListBean> datas = new ArrayList<>();
    SharedPreferences houseMapData = SpHelper.getHouseMapData();

    private void setData() {
        // Old markers are removed and their icons recycled before new ones are added, so each
        // response replaces the previous markers rather than adding to them.
        for (Marker oo : markers) {
            oo.remove();
            oo.getIcon().recycle();
        }
        markers.clear();
        clearRecyclerList();
        List<OverlayOptions> ooA = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            HouseDataMapBean.DataBean.HouseListBean bean = datas.get(i);
            // The estate's "lng,lat" string is split on commas: index 0 is longitude and index 1
            // latitude, and entries with fewer than two parts get no marker.
            String[] LaLg = bean.getEstate().getLngLat().split(",");
            if (LaLg.length < 2) continue;
            // Server coordinates are converted to the map's system before placing the marker; for
            // example "116.4,39.9" becomes gcj02_To_Bd09(39.9, 116.4).
            double[] latlng_bd = gcj02_To_Bd09(Double.parseDouble(LaLg[1]), Double.parseDouble(LaLg[0]));
            LatLng latLng = new LatLng(latlng_bd[0], latlng_bd[1]);
            Bundle bundle = new Bundle();
            // The bean travels with the marker so the click listener can read its estate.
            bundle.putSerializable("bean", bean);
            MarkerOptions ooA_ = new MarkerOptions().position(latLng)
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.house_fenbu_overlay))
                    .zIndex(indexForStatus[bean.status])
                    .extraInfo(bundle)
                    .perspective(false);
            ooA.add(ooA_);
        }
        //在地图上批量添加
        List<Overlay> overlays = mBaiduMap.addOverlays(ooA);
        for (Overlay overlay : overlays) {
            // addOverlays returns the created overlays; casting each to Marker keeps them for
            // later removal.
            markers.add((Marker) overlay);
        }
        tv1.setText(estateCount);
        tv4.setText(houseCount);
        // An empty list still clears the map and updates the counts; the toast only tells the user
        // there are no listings in this area.
        if (datas.size() == 0) {
            ToastUtil.showToast("该范围暂无房源");
        }

    }

    GeoCoder mSearch = null;

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // Pans the map to a reverse-geocoded location; a null result or a missing location is
        // ignored.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.getLocation() != null) {
            MapStatusUpdate msUpdate = MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation());
            if (null == msUpdate) {
                ToastUtil.showToast("数据获取失败，请返回重试");
                return;
            }
            if (mBaiduMap == null) {
                ToastUtil.showToast("数据参数错误，请返回重试");
                return;
            }
            mBaiduMap.animateMapStatus(msUpdate);
        }
    }


    /**
     * Stays true until the first usable fix or a location diagnostic arrives; until then map moves
     * do not fetch data.
     */
    private boolean isFirstLoc = true; // 是否首次定位

    private BDAbstractLocationListener mListener = new BDAbstractLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // Fixes flagged as server errors are dropped here and leave isFirstLoc unchanged.
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                // map view 销毁后不在处理新接收的位置
                if (location == null || bmapView == null) {
                    isFirstLoc = false;
                    return;
                }
                location.getLocationID();
                location.getLocType();
                MyLocationData locData = new MyLocationData.Builder()
                        .accuracy(location.getRadius())
                        // 此处设置开发者获取到的方向信息，顺时针0-360
                        .direction(100).latitude(location.getLatitude())
                        .longitude(location.getLongitude()).build();
                mBaiduMap.setMyLocationData(locData);

                // Only the first fix moves the camera: it centres on the fix at zoom 16 and
                // requests data for that point directly, without waiting for the move to finish.
                if (isFirstLoc) {
                    isFirstLoc = false;
                    LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
                    MapStatus.Builder builder = new MapStatus.Builder();
                    builder.target(ll).zoom(16.0f);
                    mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                    getMapData(ll);
                }
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
            super.onConnectHotSpotMessage(s, i);
        }

        @Override
        public void onLocDiagnosticMessage(int locType, int diagnosticType,
                                           String diagnosticMessage) {
            super.onLocDiagnosticMessage(locType, diagnosticType, diagnosticMessage);
            // Any diagnostic clears isFirstLoc, so panning starts loading data even when no fix
            // arrives.
            isFirstLoc = false;

            // Builds a diagnostic text from the location type and diagnostic code pair; pairs with
            // no listed branch leave only the prefix.
            StringBuffer sb = new StringBuffer(256);
            sb.append("诊断结果: ");
            if (locType == BDLocation.TypeOffLineLocationFail) {
                if (diagnosticType == 0x03) {
                    sb.append("定位失败，请您检查您的网络状态");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (locType == BDLocation.TypeCriteriaException) {
                if (diagnosticType == 0x04) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 0x05) {
                    sb.append("定位失败，无法获取有效定位依据，请检查运营商网络或者Wi-Fi网络是否正常开启，尝试重新请求定位");
                    sb.append(diagnosticMessage);
                } else if (diagnosticType == 0x06) {
                    sb.append("定位失败，无法获取有效定位依据，请尝试插入一张sim卡或打开Wi-Fi重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 0x07) {
                    sb.append("定位失败，飞行模式下无法获取有效定位依据，请关闭飞行模式重试");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 0x09) {
                    sb.append("定位失败，无法获取任何有效定位依据");
                    sb.append("\n" + diagnosticMessage);
                }
            } else if (BDLocation.TypeServerError == locType) {
                if (diagnosticType == 0x08) {
                    sb.append("定位失败，请确认您定位的开关打开状态，是否赋予APP定位权限");
                    sb.append("\n" + diagnosticMessage);
                }

            } else if (BDLocation.TypeNetWorkLocation == locType) {
                if (diagnosticType == 0x01) {
                    sb.append("网络定位成功，没有开启GPS，建议打开GPS会更好");
                    sb.append("\n" + diagnosticMessage);
                } else if (diagnosticType == 0x02) {
                    sb.append("网络定位成功，没有开启Wi-Fi，建议打开Wi-Fi会更好");
                    sb.append("\n" + diagnosticMessage);
                }
            }
        }

    };


    /**
     * 当调用activity的onDestroy时，bindView销毁，对象置空
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();                //注意生命周期
        // Location updates and the geocoder are shut down before the marker icons and the map view
        // are released.
        locationService.stop();
        mSearch.destroy();
        mBaiduMap.setMyLocationEnabled(false);
        for (Marker marker : markers) {
            if (marker != null) {
                marker.getIcon().recycle();
            }
        }
        // The map view is destroyed and its field nulled only when SDK_INT is above 19.
        if (Build.VERSION.SDK_INT > 19 && bmapView != null) {
            bmapView.onDestroy();
            bmapView = null;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时必须调用mapView. onResume ()
        bmapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时必须调用mapView. onPause ()
        bmapView.onPause();
    }

    @Override
    public void OnMessageResponse(String url, JSONObject jo) throws JSONException {
        // Responses for other endpoints are ignored, and this one is handled only when "succeed"
        // is "1".
        if (url.endsWith("/m/oa/houseAnalyze/houseDistributed")) {
            if (jo != null && "1".equals(jo.optString("succeed"))) {
                // Set before setCenterCircleZoom starts its zoom animation, so the resulting map
                // move does not request again.
                isRefreshMap = true;
                HouseDataMapBean houseDataMapBean = GsonUtil.toBean(jo.toString(), HouseDataMapBean.class);
                if (houseDataMapBean != null && houseDataMapBean.getData() != null) {
                    officeId = houseDataMapBean.getData().getOfficeId();
                    // The distance is divided by 1000.0 for display; for example 2500 shows "覆盖范围：
                    // 2.5km".
                    tvFgfw.setText("覆盖范围： " + houseDataMapBean.getData().getDistance() / 1000.d + "km");
                    tv1.setText(houseDataMapBean.getData().getEstateCount());
                    tv4.setText(houseDataMapBean.getData().getHouseCount());
                    setCenterCircleZoom(houseDataMapBean.getData().getDistance());

                    // The counts are kept so the next request sends them back and setData shows
                    // them.
                    estateCount = houseDataMapBean.getData().getEstateCount();
                    houseCount = houseDataMapBean.getData().getHouseCount();
                    datas.clear();
                    datas.addAll(houseDataMapBean.getData().getHouseList());
                    setData();
                }
            }
        }
    }

    /**
     * Draws the coverage circle around the current map centre with the distance as its radius,
     * replacing any earlier circle, then zooms so the circle fits.
     */
    public void setCenterCircleZoom(int distance) {
        if (ooCircle != null) {
            ooCircle.remove();
            ooCircle = null;
        }
        LatLng latLng = mBaiduMap.getMapStatus().target;
        ooCircle = mBaiduMap.addOverlay(new CircleOptions()
                .fillColor(Color.parseColor("#203093fe"))
                .center(latLng)
                .stroke(new Stroke(1, Color.parseColor("#203093fe")))
                .radius(distance));

        // Zoom is picked from distance / 5 with integer division; for example 3000 gives 600,
        // which falls in the ≤1000 step and sets zoom 14, while 0 gives zoom 21 and anything above
        // 250000 gives zoom 3.
        int zoomLever = distance / 5;
        if (zoomLever <= 5) {
            zoomLever = 21;
        } else if (zoomLever <= 10) {
            zoomLever = 20;
        } else if (zoomLever <= 20) {
            zoomLever = 19;
        } else if (zoomLever <= 50) {
            zoomLever = 18;
        } else if (zoomLever <= 100) {
            zoomLever = 17;
        } else if (zoomLever <= 200) {
            zoomLever = 16;
        } else if (zoomLever <= 500) {
            zoomLever = 15;
        } else if (zoomLever <= 1000) {
            zoomLever = 14;
        } else if (zoomLever <= 2000) {
            zoomLever = 13;
        } else if (zoomLever <= 5000) {
            zoomLever = 12;
        } else if (zoomLever <= 10000) {
            zoomLever = 11;
        } else if (zoomLever <= 20000) {
            zoomLever = 10;
        } else if (zoomLever <= 25000) {
            zoomLever = 9;
        } else if (zoomLever <= 50000) {
            zoomLever = 8;
        } else {
            zoomLever = 3;
        }
        MapStatus.Builder builder = new MapStatus.Builder();
        // The update sets only the zoom level; the centre is left where it is.
        builder.zoom(zoomLever);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    public void getMapData(LatLng latLng) {
        map.clear();
        // Converts the map centre back to the server's system; the longitude argument comes first
        // here, unlike the reverse conversion.
        double[] doubles = bd09_To_Gcj02(latLng.longitude, latLng.latitude);
        map.put("lat", "" + doubles[0]);
        map.put("lng", "" + doubles[1]);
        map.put("type", "" + type);
        // The counts come from the intent or the last response and may be null until a response
        // arrives.
        map.put("estateCount", estateCount);
        map.put("houseCount", houseCount);
        String companyId = getIntentStr("strExtra");
        String isContainsChildOrg = getIntentStr("strExtra2");
        // Company and child-org filters are sent only when the intent carries non-empty values for
        // them.
        if (!TextUtils.isEmpty(companyId)) {
            map.put("companyId", companyId);
        }
        if (!TextUtils.isEmpty(isContainsChildOrg)) {
            map.put("isContainsChildOrg", isContainsChildOrg);
        }
        // The reply arrives later through OnMessageResponse, which redraws the circle and markers.
        housingDao.execute("/m/oa/houseAnalyze/houseDistributed", map);
    }

}
