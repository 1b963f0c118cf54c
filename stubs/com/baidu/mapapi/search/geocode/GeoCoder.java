// Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves.
// A reverse geocode answers the listener, on the main thread, with the places (core.Places) within
// its radius, nearest first, described by the nearest; or says nothing was found.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        result.location = option.location;
        result.poiList = new ArrayList<>();
        for (String[] place : Places.find("", option.location, option.radius)) {
            result.poiList.add(Places.poi(place));
        }
        if (!result.poiList.isEmpty()) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.sematicDescription = result.poiList.get(0).name + "附近";
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    /**
     * Answers nothing more after this.
     */
    public void destroy() {
        listener = null;
    }
}
