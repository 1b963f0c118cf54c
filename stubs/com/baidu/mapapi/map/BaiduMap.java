// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
// It keeps the overlays, status, settings and listeners the app hands it; a status change is
// reported to the status listener as a finished move.
package com.baidu.mapapi.map;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public static final int MAP_TYPE_NORMAL = 1;

    private final MapView mapView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Overlay> overlays = new ArrayList<>();
    private final UiSettings uiSettings = new UiSettings();
    private final Projection projection;
    private MapStatus mapStatus = new MapStatus(new LatLng(39.915119, 116.403963), 12f);
    private MyLocationData myLocationData;
    private boolean myLocationEnabled;
    private boolean buildingsEnabled = true;
    private boolean compassEnabled = true;
    private int mapType = MAP_TYPE_NORMAL;
    private boolean loaded;
    private OnMapLoadedCallback onMapLoadedCallback;
    private OnMapStatusChangeListener onMapStatusChangeListener;
    private OnMarkerClickListener onMarkerClickListener;

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMapStatusChangeListener {
        void onMapStatusChangeStart(MapStatus mapStatus);

        void onMapStatusChangeStart(MapStatus mapStatus, int reason);

        void onMapStatusChange(MapStatus mapStatus);

        void onMapStatusChangeFinish(MapStatus mapStatus);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    BaiduMap(MapView mapView) {
        this.mapView = mapView;
        this.projection = new Projection(this);
    }

    MapView getMapView() {
        return mapView;
    }

    /**
     * Called by the view once; the loaded callback hears it then.
     */
    void onMapLoaded() {
        if (loaded) {
            return;
        }
        loaded = true;
        if (onMapLoadedCallback != null) {
            onMapLoadedCallback.onMapLoaded();
        }
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        this.onMapLoadedCallback = callback;
    }

    public void setOnMapStatusChangeListener(OnMapStatusChangeListener listener) {
        this.onMapStatusChangeListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        this.onMarkerClickListener = listener;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public Projection getProjection() {
        return projection;
    }

    /**
     * Map type, buildings and compass are stored and never read, so the blank view looks the same
     * whatever they are set to, unlike the Baidu SDK, which redraws the map with them.
     */
    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setBuildingsEnabled(boolean enabled) {
        this.buildingsEnabled = enabled;
    }

    public void setCompassEnable(boolean enabled) {
        this.compassEnabled = enabled;
    }

    /**
     * Kept only: no position dot is drawn, whereas the Baidu SDK shows the data from
     * setMyLocationData on the map once this is enabled.
     */
    public void setMyLocationEnabled(boolean enabled) {
        this.myLocationEnabled = enabled;
    }

    public void setMyLocationData(MyLocationData data) {
        this.myLocationData = data;
    }

    public MapStatus getMapStatus() {
        return mapStatus;
    }

    public void setMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /**
     * Jumps at once, just as setMapStatus does; the Baidu SDK moves the map there gradually.
     */
    public void animateMapStatus(MapStatusUpdate update) {
        changeStatus(update);
    }

    /**
     * Moves at once; the status listener hears start, change and finish on the main thread
     * afterwards, as after a move by the user.
     */
    private void changeStatus(MapStatusUpdate update) {
        mapStatus = update.applyTo(mapStatus);
        final MapStatus status = mapStatus;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (onMapStatusChangeListener != null) {
                    onMapStatusChangeListener.onMapStatusChangeStart(status);
                    onMapStatusChangeListener.onMapStatusChange(status);
                    onMapStatusChangeListener.onMapStatusChangeFinish(status);
                }
            }
        });
    }

    public Overlay addOverlay(OverlayOptions options) {
        Overlay overlay = options.createOverlay();
        overlay.map = this;
        overlays.add(overlay);
        return overlay;
    }

    public List<Overlay> addOverlays(List<OverlayOptions> options) {
        List<Overlay> added = new ArrayList<>();
        for (OverlayOptions option : options) {
            added.add(addOverlay(option));
        }
        return added;
    }

    /**
     * A tap on the map view: the marker drawn nearest the point, within radius pixels, hears it.
     */
    boolean tap(android.graphics.Point point, float radius) {
        Marker nearest = null;
        double best = radius;
        for (Overlay overlay : overlays) {
            if (overlay instanceof Marker) {
                android.graphics.Point at = projection.toScreenLocation(((Marker) overlay).position);
                double distance = Math.hypot(at.x - point.x, at.y - point.y);
                if (distance <= best) {
                    best = distance;
                    nearest = (Marker) overlay;
                }
            }
        }
        return nearest != null && onMarkerClickListener != null && onMarkerClickListener.onMarkerClick(nearest);
    }

    void removeOverlay(Overlay overlay) {
        overlays.remove(overlay);
    }

    /**
     * The view is destroyed: the overlays go, and no listener hears anything more.
     */
    void destroy() {
        overlays.clear();
        onMapLoadedCallback = null;
        onMapStatusChangeListener = null;
        onMarkerClickListener = null;
    }
}
