/*
 * Adds pull-to-refresh, extra header views and a load-more footer to a RecyclerView by wrapping
 * the caller's adapter in a HeaderAndFooterWrapper. updateWrapViews rebuilds the wrapper's header
 * and footer lists from the refresh header, the views given to addHeaderView, and the footer.
 * Headers added before setAdapter are therefore applied once an adapter is set. Pulling down while
 * the refresh header is attached stretches it, and releasing past refreshHeight calls onRefresh.
 * Reaching the last position at scroll idle calls onLoadMore. The caller ends either state with
 * stopRefresh, stopLoadMore or reset.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyleto.erp.base.HeaderAndFooterWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持下拉刷新、上拉加载更多和头部View的RecyclerView。
 * 设置的Adapter被包在HeaderAndFooterWrapper里，加上刷新头、头部View和加载更多的尾部，getAdapter返回设置的Adapter。
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Finger travel is halved, so a 100px drag grows the header by 50px.
     */
    private static final float DRAG_RATE = 2f;

    /**
     * The caller's header views, kept across adapter changes and placed after the refresh header.
     */
    private final List<View> headerViews = new ArrayList<>();
    private HeaderAndFooterWrapper wrapAdapter;
    private Adapter innerAdapter;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isLoadingData;
    private boolean isRefreshing;
    /**
     * -1 means no gesture position is held, so the next event has a zero delta.
     */
    private float lastY = -1;
    private TextView refreshHeader;
    private TextView footerView;
    private int refreshHeight;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        refreshHeader = createTip(context, "下拉刷新");
        // Starts at height 0, hidden until pulled.
        refreshHeader.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        footerView = createTip(context, "正在加载...");
        footerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight));
        // Stays in the footer list while loading is enabled, but is shown only while a load runs.
        footerView.setVisibility(GONE);
    }

    private TextView createTip(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xff899097);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setText(text);
        return tv;
    }

    public void addHeaderView(View view) {
        // A view already added is ignored, so it is not wrapped twice.
        if (headerViews.contains(view)) return;
        headerViews.add(view);
        updateWrapViews();
    }

    public void removeHeaderView(View view) {
        if (headerViews.remove(view)) updateWrapViews();
    }

    /**
     * 数据前面是刷新头和添加的头部View，可以加载更多时最后是加载更多的尾部
     */
    private void updateWrapViews() {
        // There is nothing to update before setAdapter, which calls this once the wrapper exists.
        if (wrapAdapter == null) return;
        wrapAdapter.getmHeaderViews().clear();
        wrapAdapter.getmHeaderViews().add(refreshHeader);
        wrapAdapter.getmHeaderViews().addAll(headerViews);
        wrapAdapter.getmFootViews().clear();
        if (loadingMoreEnabled) wrapAdapter.getmFootViews().add(footerView);
        wrapAdapter.notifyDataSetChanged();
    }

    public void setLoadingListener(LoadingListener listener) {
        this.loadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        // Only changes the flag; a header already pulled open or refreshing is left as it is.
        this.pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnable(boolean enabled) {
        this.loadingMoreEnabled = enabled;
        // Disabling also drops any running load and takes the footer out of the wrapped list.
        if (!enabled) {
            isLoadingData = false;
            footerView.setVisibility(GONE);
        }
        updateWrapViews();
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    /**
     * 结束下拉刷新
     */
    public void stopRefresh() {
        isRefreshing = false;
        setRefreshHeaderHeight(0);
        refreshHeader.setText("下拉刷新");
    }

    /**
     * 结束加载更多
     */
    public void stopLoadMore() {
        isLoadingData = false;
        footerView.setVisibility(GONE);
    }

    /**
     * 结束刷新和加载更多
     */
    public void reset() {
        stopRefresh();
        stopLoadMore();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        innerAdapter = adapter;
        // As the list it stands for, it hands on the item positions its adapter names as they are: callers count its refresh header.
        wrapAdapter = adapter == null ? null : new HeaderAndFooterWrapper(adapter) {
            @Override
            protected int offset() {
                return 0;
            }
        };
        updateWrapViews();
        super.setAdapter(wrapAdapter);
    }

    @Override
    public Adapter getAdapter() {
        // Returns the adapter passed in, not the wrapper the list lays out, whose positions
        // include the headers and footer.
        return innerAdapter;
    }

    private void setRefreshHeaderHeight(int height) {
        ViewGroup.LayoutParams lp = refreshHeader.getLayoutParams();
        lp.height = Math.max(0, height);
        refreshHeader.setLayoutParams(lp);
    }

    private boolean isOnTop() {
        // The refresh header has a parent only while it is laid out as a child, and that is taken
        // to mean the list is at its top.
        return refreshHeader.getParent() != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) lastY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                // A listener is needed to pull at all; the header's current height lets an upward
                // move shrink it back once it is open.
                if (pullRefreshEnabled && !isRefreshing && loadingListener != null && isOnTop()
                        && (deltaY > 0 || refreshHeader.getHeight() > 0)) {
                    // E.g. at density 1, a header at 40px plus a 30px move gives 55px, which is
                    // over refreshHeight 50, so the text asks the user to release.
                    int height = refreshHeader.getLayoutParams().height + (int) (deltaY / DRAG_RATE);
                    setRefreshHeaderHeight(height);
                    refreshHeader.setText(height > refreshHeight ? "释放立即刷新" : "下拉刷新");
                    // While the header is open, the move skips super, so the content does not
                    // scroll at the same time.
                    if (height > 0) return false;
                }
                break;
            default:
                lastY = -1;
                if (pullRefreshEnabled && !isRefreshing && loadingListener != null && isOnTop()
                        && refreshHeader.getLayoutParams().height > 0) {
                    // A release past refreshHeight holds the header at that height and starts a
                    // refresh; a shorter pull collapses it.
                    if (refreshHeader.getLayoutParams().height > refreshHeight) {
                        isRefreshing = true;
                        setRefreshHeaderHeight(refreshHeight);
                        refreshHeader.setText("正在刷新...");
                        loadingListener.onRefresh();
                    } else {
                        setRefreshHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Acts only at idle, with a listener, no load or refresh in progress, loading enabled and
        // an adapter set.
        if (state != SCROLL_STATE_IDLE || loadingListener == null || isLoadingData || isRefreshing
                || !loadingMoreEnabled || wrapAdapter == null) {
            return;
        }
        LayoutManager layoutManager = getLayoutManager();
        int lastVisible;
        if (layoutManager instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        } else if (layoutManager instanceof StaggeredGridLayoutManager) {
            int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastVisibleItemPositions(null);
            // Staggered grids report one last position per span; the largest is used.
            lastVisible = into[0];
            for (int value : into) lastVisible = Math.max(lastVisible, value);
        } else {
            // Other layout managers never trigger a load.
            return;
        }
        // 数据不足一屏时不触发
        if (layoutManager.getChildCount() > 0 && lastVisible >= wrapAdapter.getItemCount() - 1
                && wrapAdapter.getItemCount() > layoutManager.getChildCount()) {
            isLoadingData = true;
            footerView.setVisibility(VISIBLE);
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }
}
