/*
 * Lets the user pick an address by panning a Baidu map under a fixed centre pin, or by typing a
 * search term, and shows the matching places in a list under the map. When a pan finishes, the
 * pin's screen point becomes a coordinate and is reverse-geocoded. The first returned place
 * becomes the centre of a paged nearby search, and the list adapter is filled through
 * onGetPoiResult. A keyboard search sends a suggestion query instead and turns off paging. The
 * first location fix from UserLocationHelper, delivered over EventBus, centres the map once the
 * pin's screen position is known; the location fix and the layout can arrive in either order.
 */
package com.cyleto.erp.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.Space;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiDetailSearchResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.google.gson.Gson;
import com.cyleto.erp.R;
import com.cyleto.erp.Util.EventBusUtil;
import com.cyleto.erp.Util.LogUtils;
import com.cyleto.erp.Util.SoftKeyBoardListener;
import com.cyleto.erp.Util.StatusBarUtil;
import com.cyleto.erp.Util.TDevice;
import com.cyleto.erp.Util.UIUtils;
import com.cyleto.erp.Util.UserLocationHelper;
import com.cyleto.erp.adapter.TextWatcherAdapter;
import com.cyleto.erp.base.SimpleBaseRecyclerAdapter;
import com.cyleto.erp.event.ReceiveLocationEvent;
import com.cyleto.erp.view.MapCustomerView;
import com.cyleto.erp.view.MapFrameLayout;
import com.cyleto.erp.view.ScrollLinearLayoutManager;
import com.cyleto.erp.wrapper.LoadMoreWrapper;
import com.cyleto.erp.wrapper.SelectMapAddressWrapper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the POI search listener for nearby results and as the load-more listener for the list
 * wrapper.
 */
public class SelectMapAddressActivity extends SubBaseActivity implements OnGetPoiSearchResultListener, LoadMoreWrapper.OnLoadMoreListener {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rlTitleContent)
    RelativeLayout rlTitleContent;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.space)
    Space space;
    @BindView(R.id.view)
    MapCustomerView view;
    @BindView(R.id.ivArrow)
    ImageView ivArrow;
    @BindView(R.id.space1)
    android.widget.Space space1;
    @BindView(R.id.ivLoc)
    ImageView ivLoc;
    @BindView(R.id.rlRecyclerViewContent)
    MapFrameLayout rlRecyclerViewContent;
    @BindView(R.id.ivRequestLoc)
    ImageView ivRequestLoc;
    @BindView(R.id.llSearchContent)
    LinearLayout llSearchContent;
    @BindView(R.id.ivBack)
    ImageView ivBack;
    /**
     * Created in initMap from mapView; every map call after layout goes through it.
     */
    private BaiduMap baiduMap;
    private BitmapDescriptor selectAddressMarket;

    private PoiSearch poiSearch;
    /**
     * Built once on the first nearby search; each later search overwrites its keyword, location
     * and page.
     */
    private PoiNearbySearchOption nearbySearchOption;
    private SuggestionSearch suggestionSearch;
    private SuggestionSearchOption searchOption;
    /**
     * Centre of the current nearby search, taken from the first reverse-geocoded place, and reused
     * by onLoadMoreRequested for later pages.
     */
    private LatLng location;
    private LoadMoreWrapper loadMoreWrapper;
    private SimpleBaseRecyclerAdapter adapter;
    /**
     * Screen coordinates of the centre pin, null until the first layout with a non-zero map size;
     * map centring and reverse geocoding wait on it.
     */
    private Point imageLocationPoint;
    private GeoCoder geoCoder;
    private BitmapDescriptor userLocMarket;
    private BDLocation userLocation;
    /**
     * Last point sent for reverse geocoding, used to skip a repeat request for the same point.
     */
    private LatLng mapCenterLocation;
    private String userCity;
    private LatLng userLatLng;
    /**
     * Page index that onGetPoiResult reads to choose between replacing and appending; reset to 0
     * before each fresh search.
     */
    private int pageNum = 0;
    private boolean isRequestMore;
    private ValueAnimator animator;
    /**
     * List heights for the expanded (350dp) and collapsed (250dp) panel, converted to pixels once
     * when the activity is constructed.
     */
    private int dp350 = TDevice.dpToPixel(350);
    private int dp250 = TDevice.dpToPixel(250);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here so onEventMainThread can receive location events; onDestroy unregisters.
        EventBusUtil.register(this);
    }

    @Override
    protected void onResume() {
        // The Baidu MapView needs the host's resume and pause forwarded to it; the null check
        // covers a call before the view is bound.
        if (mapView != null) {
            mapView.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (mapView != null) {
            mapView.onPause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the native map and the search clients, then unregisters from EventBus before the
        // base class tears down.
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (suggestionSearch != null) {
            suggestionSearch.destroy();
        }
        poiSearch.destroy();
        if (geoCoder != null) {
            geoCoder.destroy();
        }
        EventBusUtil.unregister(this);
        super.onDestroy();
    }

    @Override
    public void setStatusBar(int color) {
        // On Android M and later the status bar becomes fully transparent with dark icons, so the
        // layout draws under it; initStatusBar then pushes content down. Older versions only get
        // light mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setColor(this, Color.argb(0, 0, 0, 0), 0);
            StatusBarUtil.setLightMode(_activity, true);
        } else {
            StatusBarUtil.setLightMode(_activity);
        }
    }

    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Sizes the spacer to the status bar height so the title row is not covered by the
            // transparent bar set in setStatusBar.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) space1.getLayoutParams();
            params.height = TDevice.getStatusBarHeight(_activity);
            space1.requestLayout();
        }
    }

    @Override
    protected int onLayoutId() {
        return R.layout.activity_select_map_address;
    }

    @Override
    protected void onLayoutAfter() {
        super.onLayoutAfter();
        initStatusBar();
        // The list and its panel callbacks are set up before initMap, because the map's search
        // callbacks write into adapter and loadMoreWrapper.
        initRecycler();
        // Remember the on-screen position of the centre pin once the map is laid out
        ivLoc.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Layout can run before the map has a size; the pin position is only recorded once
                // both dimensions are non-zero, and the listener removes itself after that one
                // capture.
                if (mapView.getWidth() > 0 && mapView.getHeight() > 0) {
                    int[] location = new int[2];
                    ivLoc.getLocationOnScreen(location);
                    imageLocationPoint = new Point();
                    imageLocationPoint.x = location[0];
                    imageLocationPoint.y = location[1];
                    // Covers the case where the location fix arrived before layout;
                    // onEventMainThread covers the opposite order.
                    if (userLocation != null) {
                        requestLocationToMapCenter(userLatLng, false);
                    }
                    ivLoc.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        initMap();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action starts a suggestion search, from page 0; other editor
                // actions return false and keep their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    TDevice.hideSoftKeyboard(etSearch);
                    pageNum = 0;
                    searchCity(pageNum, etSearch.getText().toString().trim());
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcherAdapter() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
                // The clear button is shown only while the trimmed text is non-empty, so input
                // made only of spaces keeps it hidden.
                UIUtils.setVisibility(etSearch.getText().toString().trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
            }
        });
        // Starts location updates; the first result is delivered to onEventMainThread, which stops
        // them.
        UserLocationHelper.getInstance().startLoc();
    }

    private void initRecycler() {
        // Scrolling starts disabled, matching the collapsed 250dp panel; each expand or collapse
        // callback below switches scrolling, arrow visibility and height together.
        final ScrollLinearLayoutManager layoutManager = new ScrollLinearLayoutManager(_activity);
        layoutManager.setCanVerticalScroll(false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with no data and is wrapped by LoadMoreWrapper, so every data change
        // must also notify the wrapper that the RecyclerView actually observes.
        adapter = new SimpleBaseRecyclerAdapter(_activity, null, SelectMapAddressWrapper.class);
        loadMoreWrapper = new LoadMoreWrapper(adapter);
        View loadMoreView = View.inflate(_activity, R.layout.view_list_load_more, null);
        loadMoreWrapper.setLoadMoreView(loadMoreView);
        loadMoreWrapper.setOnLoadMoreListener(this);
        recyclerView.setAdapter(loadMoreWrapper);

        // Expands the panel to 350dp, shows the collapse arrow and enables list scrolling.
        view.setOnCallBackListener(new MapCustomerView.OnCallBackListener() {
            @Override
            public void onCallBack() {
                UIUtils.setVisibility(View.VISIBLE, ivArrow);
                layoutManager.setCanVerticalScroll(true);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                params.height = dp350;
                recyclerView.setLayoutParams(params);
            }
        });
        rlRecyclerViewContent.setRecyclerView(recyclerView);
        rlRecyclerViewContent.setOnCallBackListener(new MapFrameLayout.OnCallBackListener() {
            @Override
            public void onCallBack(boolean isDown) {
                // isDown collapses the panel to 250dp with scrolling off; otherwise it expands to
                // 350dp with scrolling on.
                if (isDown) {
                    UIUtils.setVisibility(View.GONE, ivArrow);
                    layoutManager.setCanVerticalScroll(false);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                    params.height = dp250;
                    recyclerView.setLayoutParams(params);
                } else {
                    UIUtils.setVisibility(View.VISIBLE, ivArrow);
                    layoutManager.setCanVerticalScroll(true);
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                    params.height = dp350;
                    recyclerView.setLayoutParams(params);
                }
            }
        });
        ivArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIUtils.setVisibility(View.GONE, ivArrow);
                layoutManager.setCanVerticalScroll(false);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                params.height = dp250;
                recyclerView.setLayoutParams(params);
            }
        });
        // Showing the keyboard expands the panel so search results have room; hiding it leaves the
        // panel as it is.
        SoftKeyBoardListener.setListener(_activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void onKeyBoardShow(int height) {
                UIUtils.setVisibility(View.VISIBLE, ivArrow);
                layoutManager.setCanVerticalScroll(true);
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
                params.height = dp350;
                recyclerView.setLayoutParams(params);
            }

            @Override
            public void onKeyBoardHide(int height) {

            }
        });
    }


    private void initMap() {
        // The POI search reports to this activity's onGetPoiResult.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        baiduMap = mapView.getMap();
        baiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        mapView.showZoomControls(false);
        UiSettings settings = baiduMap.getUiSettings();
        // Tilt and rotation gestures are turned off, so the map stays flat and north-up while the
        // pin's screen point is mapped to a coordinate.
        settings.setOverlookingGesturesEnabled(false);
        settings.setRotateGesturesEnabled(false);
        settings.setEnlargeCenterWithDoubleClickEnable(true);
        baiduMap.setMyLocationEnabled(true);

        baiduMap.setBuildingsEnabled(false);
        baiduMap.setCompassEnable(false);


        geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                LogUtils.d("反向查询" + new Gson().toJson(reverseGeoCodeResult));
                // A failed result, or one with no places, leaves the list unchanged. Otherwise the
                // first place's coordinate becomes the nearby-search centre, and the search
                // restarts at page 0 with the current search text as its keyword.
                if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (reverseGeoCodeResult.getPoiList() == null || reverseGeoCodeResult.getPoiList().size() == 0) {
                        return;
                    }
                    pageNum = 0;
                    PoiInfo poiInfo = reverseGeoCodeResult.getPoiList().get(0);
                    location = poiInfo.location;
                    searchNearby(pageNum, location, etSearch.getText().toString().trim());
                }

            }
        });
        baiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener() {
            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus) {

            }

            @Override
            public void onMapStatusChangeStart(MapStatus mapStatus, int i) {

            }

            @Override
            public void onMapStatusChange(MapStatus mapStatus) {

            }

            // Only the end of a pan or zoom triggers a lookup, converting the pin's recorded
            // screen point to a coordinate through the map projection; nothing happens before
            // layout has set imageLocationPoint.
            @Override
            public void onMapStatusChangeFinish(MapStatus mapStatus) {
                if (imageLocationPoint != null && baiduMap != null && baiduMap.getProjection() != null) {
                    LatLng ptLocation = baiduMap.getProjection().
                            fromScreenLocation(imageLocationPoint);
                    reverseGeoCode(ptLocation);
                }
            }
        });
    }


    private void reverseGeoCode(LatLng ptLocation) {
        // Points are compared by their string form, so a finished move that ends on the same
        // coordinate starts no new bounce and no new geocode request.
        if (mapCenterLocation == null || !ptLocation.toString().equals(mapCenterLocation.toString())) {
            startAnimator();
            mapCenterLocation = ptLocation;
            geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(ptLocation));
        }
    }

    private void startAnimator() {
        // The animator is built once. Its values go from 0 to half of 100dp and back to 0, for
        // example 0 to 150 to 0 if 100dp is 300px, since the division is on an int. The update
        // listener negates each value, so the pin jumps up and lands over 500ms.
        if (animator == null) {

            animator = ValueAnimator.ofFloat(0, TDevice.dpToPixel(100) / 2, 0);
            animator.setDuration(500);
            animator.setInterpolator(new LinearInterpolator());
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Both end and cancel reset the pin to its resting offset, so a cancelled
                    // bounce never leaves it raised.
                    ivLoc.setTranslationY(0);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    super.onAnimationCancel(animation);
                    ivLoc.setTranslationY(0);
                }
            });
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float cVal = (Float) animation.getAnimatedValue();
                    ivLoc.setTranslationY(0 - cVal);
                }
            });
        } else {
            PropertyValuesHolder value = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 0, TDevice.dpToPixel(100) / 2, 0);
            animator.setValues(value);
        }
        // A bounce already running is cancelled, which resets the pin, and then started again from
        // the beginning.
        if (!animator.isRunning()) {
            animator.start();
        } else {
            animator.cancel();
            animator.start();
        }
    }

    private void searchNearby(int pageNum, LatLng location, String key) {
        if (nearbySearchOption == null) {
            // Searches within a 1000m radius of the given point; scope 1 is passed to the library
            // as given.
            nearbySearchOption = new PoiNearbySearchOption()
                    .radius(1000).scope(1);
        }
        // An empty search box falls back to a fixed default keyword string whose categories are
        // joined by $.
        nearbySearchOption.keyword(TextUtils.isEmpty(key) ? "吃喝$住宿$出行$银行$娱乐$生活$景点$楼房$医院$学校" : key);
        // Load-more is turned back on for every nearby search, because a suggestion search or a
        // last page may have turned it off.
        loadMoreWrapper.setLoadMore(true);
        nearbySearchOption.location(location);
        nearbySearchOption.pageNum(pageNum);
        poiSearch.searchNearby(nearbySearchOption);
    }

    private void searchCity(int pageNum, String key) {
        // The suggestion client, its listener and its option are created on the first keyboard
        // search only; the city filter is read from userLocation at that moment and stays as it
        // was on later searches.
        if (suggestionSearch == null) {
            suggestionSearch = SuggestionSearch.newInstance();
            suggestionSearch.setOnGetSuggestionResultListener(new OnGetSuggestionResultListener() {
                @Override
                public void onGetSuggestionResult(SuggestionResult suggestionResult) {
                    if (suggestionResult != null && suggestionResult.getAllSuggestions() != null) {
                        List<SuggestionResult.SuggestionInfo> suggestions = suggestionResult.getAllSuggestions();
                        ArrayList<PoiInfo> poiInfos = new ArrayList<>();
                        // Each suggestion is copied into a PoiInfo so the same adapter row type
                        // can show it; the district goes into the direction field.
                        for (SuggestionResult.SuggestionInfo suggestion : suggestions) {
                            PoiInfo poiInfo = new PoiInfo();
                            poiInfo.city = suggestion.city;
                            poiInfo.location = suggestion.pt;
                            poiInfo.address = suggestion.address;
                            poiInfo.name = suggestion.key;
                            poiInfo.direction = suggestion.district;
                            poiInfos.add(poiInfo);
                        }
                        // Suggestion results always replace the list as one page; a null result
                        // clears it.
                        adapter.setDataAndRefresh(poiInfos);
                        loadMoreWrapper.notifyDataSetChanged();
                    } else {
                        adapter.clearDataAndRefresh();
                        loadMoreWrapper.notifyDataSetChanged();
                    }
                }
            });
            searchOption = new SuggestionSearchOption();
            searchOption.city(userLocation == null ? null : userLocation.getCity());
            searchOption.citylimit(false);
        }
        searchOption.keyword(TextUtils.isEmpty(key) ? "吃喝$住宿$出行$银行$娱乐$生活$景点$楼房$医院$学校" : key);
        // Suggestion results are not paged, so the load-more footer is removed before the request
        // goes out.
        loadMoreWrapper.setLoadMore(false);
        loadMoreWrapper.notifyDataSetChanged();
        suggestionSearch.requestSuggestion(searchOption);
    }

    @OnClick({R.id.ivBack, R.id.ivClear,R.id.ivRequestLoc})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivClear:
                // Clearing the text also empties the list; the next map pan will search with the
                // default keywords again.
                etSearch.setText("");
                adapter.clearDataAndRefresh();
                loadMoreWrapper.notifyDataSetChanged();
                break;
            case R.id.ivRequestLoc:
                // Before the first location fix there is nothing to return to, so the tap does
                // nothing.
                if (userLatLng != null) {
                    requestLocationToMapCenter(userLatLng, true);
                }
                break;
        }
    }

    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        // The result is matched to the request by the pageNum field, which holds the page of the
        // most recent request.
        isRequestMore = false;
        // When nothing is found on the first page, or the list is empty, it is cleared to its
        // empty state. Otherwise the list keeps its items and only stops offering more pages.
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {

            // Example: page 0 finds nothing, so the list is emptied; page 3 finds nothing after
            // earlier pages loaded, so the items stay and only the load-more footer is turned off.
            if (pageNum == 0 || adapter.getData().size() == 0) {
                adapter.clearDataAndRefresh();
                loadMoreWrapper.notifyDataSetChanged();
            } else {
                loadMoreWrapper.setLoadMore(false);
                loadMoreWrapper.notifyDataSetChanged();
            }

            return;
        }
        // Null entries are dropped. Page 0 replaces the list and later pages are appended, so
        // pageNum must have been reset before a fresh search.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR && poiResult.getAllPoi() != null && poiResult.getAllPoi().size() > 0) {
            ArrayList<PoiInfo> detailInfos = new ArrayList<>();
            for (int i = 0; i < poiResult.getAllPoi().size(); i++) {
                PoiInfo poiInfo = poiResult.getAllPoi().get(i);
                if (poiInfo == null) {
                    continue;
                }
                detailInfos.add(poiInfo);
            }
            if (pageNum == 0) {
                adapter.setDataAndRefresh(detailInfos);
                loadMoreWrapper.notifyDataSetChanged();
            } else {
                adapter.addData(detailInfos);
                loadMoreWrapper.notifyDataSetChanged();
            }
        } else {
            // Any other error or empty page turns off load-more only when the list already has
            // items; an empty list is left as it is.
            if (adapter.getData().size() == 0) {
                return;
            }
            loadMoreWrapper.setLoadMore(false);
            loadMoreWrapper.notifyDataSetChanged();
        }
    }


    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailSearchResult poiDetailSearchResult) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult poiIndoorResult) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReceiveLocationEvent event) {
        // One fix is enough: updates stop here, and the coordinate is kept for centring and for
        // the return-to-location button.
        userLocation = event.getLocation();
        UserLocationHelper.getInstance().stopLoc();
        userLatLng = new LatLng(event.getLocation().getLatitude(), event.getLocation().getLongitude());
        // If layout has not yet recorded the pin position, centring waits for the layout listener
        // in onLayoutAfter.
        if (imageLocationPoint != null) {
            requestLocationToMapCenter(userLatLng, false);
        }
    }

    private void requestLocationToMapCenter(LatLng ll, boolean isAnim) {
        MapStatus.Builder builder = new MapStatus.Builder();
        // Every centring uses zoom level 16.
        builder.target(ll).zoom(16.0f);
        if (isAnim) {
            baiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        } else {
            // The instant jump looks up the new centre itself through reverseGeoCode, passing the
            // target coordinate rather than the pin's projected point.
            baiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            reverseGeoCode(ll);
        }
        // The user-location marker is added once, at the first position passed in; later calls
        // move the map but not the marker.
        if (userLocMarket == null) {
            userLocMarket = BitmapDescriptorFactory
                    .fromResource(R.drawable.img_user_location_market);
            OverlayOptions startOptions = new MarkerOptions()
                    .position(ll)
                    .icon(userLocMarket)
                    .anchor(0.5f, 0.5f)
                    .zIndex(9).draggable(true);
            baiduMap.addOverlay(startOptions);
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Asks for the next page around the saved location with the current search text. The
        // incremented pageNum makes onGetPoiResult append instead of replace.
        pageNum++;
        isRequestMore = true;
        searchNearby(pageNum, location, etSearch.getText().toString().trim());
    }
}
