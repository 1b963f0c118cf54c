/*
 * A ListView with a pull-to-refresh header and a load-more footer, each a TextView. onTouchEvent
 * stretches the header while the top row is visible. On release past refreshHeight it holds the
 * header open and calls onRefresh. Scrolling to idle at the last row, or tapping the footer, calls
 * onLoadMore. Both callbacks carry the id given to setXListViewListener, and the in-progress state
 * lasts until the caller calls stopRefresh or stopLoadMore. The list stays its own scroll listener
 * and forwards events to one set by callers.
 */
package com.cyleto.erp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 支持下拉刷新和滑到底部加载更多的ListView，回调时带上设置监听时传入的id
 */
public class XListView extends ListView implements AbsListView.OnScrollListener, HeaderScrollHelper.ScrollableContainer {
    /**
     * Finger travel is divided by this, so a 90px drag grows the header by 50px.
     */
    private static final float DRAG_RATE = 1.8f;
    private TextView headerView;
    private TextView footerView;
    private IXListViewListener listViewListener;
    private int listenerId;
    private OnScrollListener scrollListener;
    private OnChangeHeaderHeight onChangeHeaderHeight;
    private boolean mEnablePullRefresh = true;
    private boolean mEnablePullLoad = true;
    private boolean mPullRefreshing;
    private boolean mPullLoading;
    /**
     * -1 marks that no gesture position is held; the next event then starts with a delta of zero.
     */
    private float lastY = -1;
    /**
     * The sum of raw moves since the last down event, passed to changeUp on release.
     */
    private float gestureDelta;
    /**
     * 50dp in pixels. It is the pull distance that triggers a refresh, the header height held
     * while refreshing, and the footer height.
     */
    private int refreshHeight;
    private String refreshTime = "";

    public XListView(Context context) {
        super(context);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public XListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        headerView = createTip(context);
        headerView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0));
        footerView = createTip(context);
        footerView.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, refreshHeight));
        footerView.setText("上拉加载更多");
        footerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                startLoadMore();
            }
        });
        // A list lays a header of height 0 out at its own height, so the tip stands in a box that keeps the height pulled.
        LinearLayout headerBox = new LinearLayout(context);
        headerBox.addView(headerView);
        addHeaderView(headerBox, null, false);
        addFooterView(footerView, null, false);
        // Calls super because this class overrides setOnScrollListener to store the caller's
        // listener instead; onScroll and onScrollStateChanged forward to that listener.
        super.setOnScrollListener(this);
    }

    private TextView createTip(Context context) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(0xff899097);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return tv;
    }

    /**
     * 恢复初始状态：结束刷新和加载，可以下拉刷新和加载更多
     */
    public void init() {
        stopRefresh();
        stopLoadMore();
        setPullRefreshEnable(true);
        setPullLoadEnable(true);
    }

    /**
     * 刷新头和加载尾使用白底灰字
     */
    public void setColor() {
        headerView.setBackgroundColor(0xffffffff);
        footerView.setBackgroundColor(0xffffffff);
        headerView.setTextColor(0xff899097);
        footerView.setTextColor(0xff899097);
    }

    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) setHeaderHeight(0);
    }

    public void setPullLoadEnable(boolean enable) {
        mEnablePullLoad = enable;
        // Clears a pending load so the next scroll to the bottom can start another.
        mPullLoading = false;
        footerView.setVisibility(enable ? VISIBLE : GONE);
        footerView.setText("上拉加载更多");
    }

    public boolean ismEnablePullLoad() {
        return mEnablePullLoad;
    }

    public void setRefreshTime() {
        refreshTime = new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date());
    }

    public void stopRefresh() {
        mPullRefreshing = false;
        // The flag is cleared first so that setHeaderHeight replaces the refreshing text with the
        // pull text.
        setHeaderHeight(0);
    }

    public void stopLoadMore() {
        mPullLoading = false;
        footerView.setText("上拉加载更多");
    }

    public void setXListViewListener(IXListViewListener listener, int id) {
        this.listViewListener = listener;
        this.listenerId = id;
    }

    public void setOnChangeHeaderHeight(OnChangeHeaderHeight onChangeHeaderHeight) {
        this.onChangeHeaderHeight = onChangeHeaderHeight;
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        scrollListener = l;
    }

    @Override
    public View getScrollableView() {
        return this;
    }

    private void setHeaderHeight(int height) {
        android.view.ViewGroup.LayoutParams lp = headerView.getLayoutParams();
        // Negative heights from upward drags clamp to 0. While refreshing the text is left alone,
        // so the refreshing message stays.
        lp.height = Math.max(0, height);
        headerView.setLayoutParams(lp);
        if (!mPullRefreshing) {
            // The last-update time is appended only to the pull text; e.g. at 60px with
            // refreshHeight 50, the release text shows on its own.
            headerView.setText(height > refreshHeight ? "松开刷新数据" : "下拉刷新"
                    + (refreshTime.length() > 0 ? "  上次更新 " + refreshTime : ""));
        }
    }

    private void startLoadMore() {
        // Prevents a second onLoadMore call before stopLoadMore, and any load while a refresh is
        // running.
        if (!mEnablePullLoad || mPullLoading || mPullRefreshing) return;
        mPullLoading = true;
        footerView.setText("正在加载...");
        if (listViewListener != null) listViewListener.onLoadMore(listenerId);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (lastY == -1) lastY = ev.getRawY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getRawY();
                gestureDelta = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used so the list moving under the finger as the header grows
                // does not change the delta.
                float deltaY = ev.getRawY() - lastY;
                lastY = ev.getRawY();
                gestureDelta += deltaY;
                if (onChangeHeaderHeight != null) onChangeHeaderHeight.changeMove(deltaY);
                // Requires the top row to be showing and either a downward move or an already open
                // header, so moving up shrinks an open header back.
                if (mEnablePullRefresh && !mPullRefreshing && getFirstVisiblePosition() == 0
                        && (headerView.getLayoutParams().height > 0 || deltaY > 0)) {
                    setHeaderHeight(headerView.getLayoutParams().height + (int) (deltaY / DRAG_RATE));
                    // Keeps the list pinned to its first row while the header grows.
                    setSelection(0);
                }
                break;
            default:
                // Any other action, such as up or cancel, ends the gesture.
                lastY = -1;
                if (onChangeHeaderHeight != null) onChangeHeaderHeight.changeUp(gestureDelta);
                if (getFirstVisiblePosition() == 0 && !mPullRefreshing) {
                    // E.g. with refreshHeight 50, a release at 70px starts a refresh with the
                    // header held at 50px, and a release at 40px collapses it.
                    if (mEnablePullRefresh && headerView.getLayoutParams().height > refreshHeight) {
                        mPullRefreshing = true;
                        setHeaderHeight(refreshHeight);
                        headerView.setText("正在刷新...");
                        if (listViewListener != null) listViewListener.onRefresh(listenerId);
                    } else {
                        setHeaderHeight(0);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Fires when the last visible position is the last one and there is at least one data row:
        // with one header, one footer and 10 rows, count is 12 and position 11 triggers it.
        if (scrollState == SCROLL_STATE_IDLE && getLastVisiblePosition() == getCount() - 1
                && getCount() > getHeaderViewsCount() + getFooterViewsCount()) {
            startLoadMore();
        }
        if (scrollListener != null) scrollListener.onScrollStateChanged(view, scrollState);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (scrollListener != null) scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
    }

    /**
     * 刷新和加载更多的回调，id是设置监听时传入的值
     */
    public interface IXListViewListener {
        void onRefresh(int id);

        void onLoadMore(int id);
    }

    /**
     * 手指拖动列表时回调移动的距离，抬起时回调这次拖动的总距离
     */
    public interface OnChangeHeaderHeight {
        /**
         * dd is positive when the finger moves down.
         */
        void changeMove(float dd);

        void changeUp(float dd);
    }
}
