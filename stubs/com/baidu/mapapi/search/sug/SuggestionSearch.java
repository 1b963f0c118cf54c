// Stand-in for the Baidu search SDK (com.baidu.mapapi.search), which no registry serves.
// A request answers the listener, on the main thread, with the places (core.Places) whose name,
// address or kind holds the keyword, or says nothing was found.
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class SuggestionSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        final SuggestionResult result = new SuggestionResult();
        result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        for (String[] place : Places.find(option.keyword, null, 0)) {
            SuggestionResult.SuggestionInfo suggestion = new SuggestionResult.SuggestionInfo();
            suggestion.key = place[Places.NAME];
            suggestion.city = place[Places.CITY];
            suggestion.district = place[Places.DISTRICT];
            suggestion.address = place[Places.ADDRESS];
            suggestion.pt = Places.point(place);
            if (result.allSuggestions == null) {
                result.allSuggestions = new ArrayList<>();
                result.error = SearchResult.ERRORNO.NO_ERROR;
            }
            result.allSuggestions.add(suggestion);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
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
