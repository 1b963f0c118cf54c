/*
 * Holds the page currently under a header and answers two questions for HeaderViewPager: whether
 * that page's scrollable view is at its top, and how to pass it a fling velocity. The container is
 * asked on every call, so the view it returns may change between calls.
 */
package com.cyleto.erp.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

/**
 * 记录头部下面当前可滚动的View，判断它是否滚到了顶部，并把惯性滑动交给它
 */
public class HeaderScrollHelper {
    private ScrollableContainer scrollableContainer;

    /**
     * 头部下面的页面（Fragment、Holder、列表）提供自己可滚动的View
     */
    public interface ScrollableContainer {
        View getScrollableView();
    }

    public void setCurrentScrollableContainer(ScrollableContainer scrollableContainer) {
        this.scrollableContainer = scrollableContainer;
    }

    private View getScrollableView() {
        return scrollableContainer == null ? null : scrollableContainer.getScrollableView();
    }

    /**
     * 没有可滚动的View，或它已经不能再往上滚时，是顶部
     */
    public boolean isTop() {
        View scrollableView = getScrollableView();
        // With no view, the content counts as at its top, so the header may scroll back.
        if (scrollableView == null) return true;
        if (scrollableView instanceof AbsListView) {
            AbsListView listView = (AbsListView) scrollableView;
            // An empty list counts as at its top. Otherwise the first item must be showing, with
            // its top at or below the top padding.
            if (listView.getChildCount() == 0) return true;
            return listView.getFirstVisiblePosition() == 0
                    && listView.getChildAt(0).getTop() >= listView.getPaddingTop();
        }
        // Other views are at the top when they cannot scroll further up.
        return !scrollableView.canScrollVertically(-1);
    }

    /**
     * 把剩下的惯性速度交给可滚动的View
     */
    public void smoothScrollBy(int velocityY) {
        View scrollableView = getScrollableView();
        // Views of other types ignore the velocity.
        if (scrollableView instanceof AbsListView) {
            ((AbsListView) scrollableView).fling(velocityY);
        } else if (scrollableView instanceof ScrollView) {
            ((ScrollView) scrollableView).fling(velocityY);
        } else if (scrollableView instanceof RecyclerView) {
            ((RecyclerView) scrollableView).fling(0, velocityY);
        } else if (scrollableView instanceof WebView) {
            ((WebView) scrollableView).flingScroll(0, velocityY);
        }
    }
}
