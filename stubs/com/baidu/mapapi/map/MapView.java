// Stand-in for the Baidu map SDK (com.baidu.mapapi), which no registry serves.
// A plain view with no map drawn: it holds the BaiduMap, and tells it that the map is loaded once
// the view is attached to a window. Like any plain view it takes all the room its parent offers.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class MapView extends View {
    private final BaiduMap map;

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.rgb(0xE8, 0xEE, 0xF2));
        map = new BaiduMap(this);
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                map.onMapLoaded();
            }
        });
    }

    /**
     * A finger lifted within a marker's icon (24dp around its place) taps that marker.
     */
    @Override
    public boolean onTouchEvent(android.view.MotionEvent event) {
        if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
            map.tap(new android.graphics.Point((int) event.getX(), (int) event.getY()), 24 * getResources().getDisplayMetrics().density);
        }
        return true;
    }

    /**
     * There are no zoom controls to show.
     */
    public void showZoomControls(boolean show) {
    }

    /**
     * There is no scale to show.
     */
    public void showScaleControl(boolean show) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        map.destroy();
    }
}
