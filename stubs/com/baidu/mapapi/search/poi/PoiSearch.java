// Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves.
// A nearby search answers the listener, on the main thread, with one page (of ten) of the places
// (core.Places) matching its keyword within its radius, nearest first, or says nothing was found.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<String[]> found = Places.find(option.keyword, option.location, option.radius);
        final PoiResult result = new PoiResult();
        result.allPoi = new ArrayList<>();
        for (String[] place : found.subList(Math.min(found.size(), option.pageNum * 10), Math.min(found.size(), option.pageNum * 10 + 10))) {
            result.allPoi.add(Places.poi(place));
        }
        result.error = result.allPoi.isEmpty() ? SearchResult.ERRORNO.RESULT_NOT_FOUND : SearchResult.ERRORNO.NO_ERROR;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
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
